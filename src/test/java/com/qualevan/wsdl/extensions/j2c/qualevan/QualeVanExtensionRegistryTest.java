/*
 * Reads the CustomerInfo.wsdl resource with the QualeVan extension registry and checks that the
 * binding, operation and port address elements come back as QualeVan types. It then writes the
 * definition out and reads it again, checking the same elements plus that the required flag
 * survives the round trip.
 */
package com.qualevan.wsdl.extensions.j2c.qualevan;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;

import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import org.junit.Test;
import org.xml.sax.InputSource;

public class QualeVanExtensionRegistryTest {

  private static final String TNS = "http://services.qualevan.com/";

  private static Binding binding(Definition def) {
    return def.getBinding(new QName(TNS, "CustomerInfoQualeVanBinding"));
  }

  private static QualeVanBinding qualeVanBinding(Definition def) {
    // The QualeVan binding element must be the binding's first extensibility element.
    return (QualeVanBinding) binding(def).getExtensibilityElements().get(0);
  }

  private static void assertQualeVanElements(Definition def) {
    assertEquals(QualeVanBindingConstants.Q_ELEM_BINDING, qualeVanBinding(def).getElementType());
    Binding binding = binding(def);
    for (String function : new String[] {"getCustomer", "getAddress"}) {
      QualeVanOperation operation =
          (QualeVanOperation)
              binding.getBindingOperation(function, null, null).getExtensibilityElements().get(0);
      assertEquals(function, operation.getFunctionName());
    }
    Port port = def.getService(new QName(TNS, "CustomerInfoService")).getPort("CustomerInfoPort");
    // The port's address element is read as a QualeVanBinding that keeps the address QName.
    QualeVanBinding address = (QualeVanBinding) port.getExtensibilityElements().get(0);
    assertEquals(QualeVanBindingConstants.Q_ELEM_ADDRESS, address.getElementType());
  }

  @Test
  public void readsTheShippedWsdlAndWritesItBack() throws Exception {
    WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
    reader.setFeature("javax.wsdl.verbose", false);
    reader.setExtensionRegistry(new QualeVanExtensionRegistry());
    Definition def = reader.readWSDL(getClass().getResource("/CustomerInfo.wsdl").toString());
    assertQualeVanElements(def);

    // Setting required makes the serializer write the wsdl:required attribute, so the re-read
    // covers that attribute in both marshall and unmarshall.
    qualeVanBinding(def).setRequired(Boolean.TRUE);
    StringWriter written = new StringWriter();
    WSDLFactory.newInstance().newWSDLWriter().writeWSDL(def, written);
    // Read from a string with no base URI, so the context argument is null.
    Definition again = reader.readWSDL(null, new InputSource(new StringReader(written.toString())));
    assertQualeVanElements(again);
    assertEquals(Boolean.TRUE, qualeVanBinding(again).getRequired());
  }
}
