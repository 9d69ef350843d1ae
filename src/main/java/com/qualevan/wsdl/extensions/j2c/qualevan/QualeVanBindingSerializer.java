package com.qualevan.wsdl.extensions.j2c.qualevan;

import java.io.PrintWriter;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.ExtensionDeserializer;
import javax.wsdl.extensions.ExtensionRegistry;
import javax.wsdl.extensions.ExtensionSerializer;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

import com.ibm.wsdl.Constants;
import com.ibm.wsdl.util.xml.DOMUtils;

/**
 * Writes and reads the three QualeVan elements. The binding and address elements both become a
 * QualeVanBinding that keeps the element's QName; the operation element becomes a QualeVanOperation.
 */
public class QualeVanBindingSerializer implements ExtensionSerializer, ExtensionDeserializer {

  /**
   * Writes an empty element. Only functionName and wsdl:required are written, so any other state
   * of the extension is lost on a round trip.
   */
  public void marshall(
      Class parentType,
      QName elementType,
      ExtensibilityElement extension,
      PrintWriter pw,
      Definition def,
      ExtensionRegistry extReg)
      throws WSDLException {
    // Throws WSDLException when the definition declares no prefix for the namespace.
    pw.print(
        "    <"
            + DOMUtils.getQualifiedValue(
                QualeVanBindingConstants.NS_URI_QUALEVAN, elementType.getLocalPart(), def));
    if (extension instanceof QualeVanOperation) {
      // Left out when null.
      DOMUtils.printAttribute("functionName", ((QualeVanOperation) extension).getFunctionName(), pw);
    }
    Boolean required = extension.getRequired();
    if (required != null) {
      // Declared on the element, since the WSDL namespace may be the default one, which an
      // attribute does not take.
      DOMUtils.printAttribute("xmlns:wsdl", Constants.NS_URI_WSDL, pw);
      // The value is written as "true" or "false".
      DOMUtils.printAttribute("wsdl:" + Constants.ATTR_REQUIRED, required.toString(), pw);
    }
    pw.println("/>");
  }

  public ExtensibilityElement unmarshall(
      Class parentType,
      QName elementType,
      Element el,
      Definition def,
      ExtensionRegistry extReg)
      throws WSDLException {
    ExtensibilityElement extension;
    // Any element type other than operation becomes a QualeVanBinding, including any other name
    // this serializer is registered for.
    if (QualeVanBindingConstants.Q_ELEM_OPERATION.equals(elementType)) {
      QualeVanOperation operation = new QualeVanOperation();
      operation.setFunctionName(DOMUtils.getAttribute(el, "functionName"));
      extension = operation;
    } else {
      extension = new QualeVanBinding();
      // The kept QName is the only thing that tells a binding element from an address element.
      extension.setElementType(elementType);
    }
    // Boolean.valueOf gives false for any text other than "true" in any case, so "yes" reads as
    // false.
    String required = DOMUtils.getAttributeNS(el, Constants.NS_URI_WSDL, Constants.ATTR_REQUIRED);
    if (required != null) {
      extension.setRequired(Boolean.valueOf(required));
    }
    return extension;
  }
}
