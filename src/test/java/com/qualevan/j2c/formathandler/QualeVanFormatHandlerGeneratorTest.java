/*
 * Tests the format handler generator alone. It generates source for one type against a bare
 * definition, compiles it with CustomerLookup.compile, and feeds it a serialized internal data
 * object as the connection would. The handler must give the public bean as its object part and
 * render it as XML in property order. Written back, it must be readable by another instance, and
 * it must refuse an unrelated serialized class. For the soap encoding the generator must return
 * null.
 */
package com.qualevan.j2c.formathandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Hashtable;
import java.util.concurrent.ConcurrentHashMap;

import javax.wsdl.Definition;
import javax.wsdl.factory.WSDLFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.wsif.providers.jca.WSIFFormatHandler_JCA;
import org.junit.Test;

import com.qualevan.example.CustomerLookup;
import com.qualevan.services.Customer;
import com.qualevan.services.internal.AddressDataObject;
import com.qualevan.services.internal.CustomerDataObject;

public class QualeVanFormatHandlerGeneratorTest
{
	private static final String PACKAGE = "com.qualevan.services";

	private static Hashtable generate(String type, String encoding)
		throws Exception
	{
		Definition def = WSDLFactory.newInstance().newDefinition();
		def.setTargetNamespace("http://services.qualevan.com/");
		// Binding, type QName and generation context are passed as null; 0 is the frameCnt
		// argument.
		return new QualeVanFormatHandlerGenerator().generate(PACKAGE, PACKAGE + "." + type, def, null, encoding,
			def.getTargetNamespace(), null, 0, null);
	}

	/** Generates, compiles and creates the handler of a type. */
	private static WSIFFormatHandler_JCA handler(String type)
		throws Exception
	{
		Hashtable sources = generate(type, "qualevan");
		// Exactly one source, keyed by the type name plus FormatHandler, which is the key
		// CustomerLookup takes as the first one.
		assertEquals(Collections.singleton(type + "FormatHandler"), sources.keySet());
		// The name must include PACKAGE, since compile loads the class by its fully qualified
		// name.
		Class<?> handlerClass = CustomerLookup.compile(PACKAGE + "." + type + "FormatHandler",
			(InputStream) sources.get(type + "FormatHandler"));
		return (WSIFFormatHandler_JCA) handlerClass.getDeclaredConstructor().newInstance();
	}

	private static ByteArrayInputStream serialized(Object object)
		throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream objectOutputStream = new ObjectOutputStream(bytes);
		// Written the way QualeVanConnection.call writes a reply; the flush moves
		// ObjectOutputStream's buffered bytes into the array before it is copied.
		objectOutputStream.writeObject(object);
		objectOutputStream.flush();
		return new ByteArrayInputStream(bytes.toByteArray());
	}

	private static String xml(WSIFFormatHandler_JCA handler)
		throws Exception
	{
		Transformer identity = TransformerFactory.newInstance().newTransformer();
		// Without the declaration the result is just the element sequence compared below.
		identity.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter xml = new StringWriter();
		identity.transform((Source) handler.getObjectPart(SAXSource.class), new StreamResult(xml));
		return xml.toString();
	}

	@Test
	public void customerHandlerReadsTheReplyWritesItBackAndGivesItsXml()
		throws Exception
	{
		CustomerDataObject reply = new CustomerDataObject();
		reply.setNumber("4711");
		reply.setFirstName("Ada");
		reply.setLastName("Lovelace");
		WSIFFormatHandler_JCA handler = handler("Customer");
		handler.read(serialized(reply));

		// Reading the internal CustomerDataObject gives the public Customer as the object part.
		Customer customer = (Customer) handler.getObjectPart();
		assertEquals("4711", customer.getNumber());
		assertEquals("Ada", customer.getFirstName());
		assertEquals("Lovelace", customer.getLastName());
		// No root element; properties appear as number, firstName, lastName.
		assertEquals("<number>4711</number><firstName>Ada</firstName><lastName>Lovelace</lastName>", xml(handler));

		// written back, the public Customer reads into another handler
		ByteArrayOutputStream written = new ByteArrayOutputStream();
		handler.write(written);
		// A second instance of the same generated class, built through its no-argument
		// constructor.
		WSIFFormatHandler_JCA copy = handler.getClass().getDeclaredConstructor().newInstance();
		copy.read(new ByteArrayInputStream(written.toByteArray()));
		assertEquals(xml(handler), xml(copy));

		// A serialized class the handler does not accept must be refused with
		// InvalidClassException, not with another error.
		assertThrows(InvalidClassException.class, () -> copy.read(serialized(new ConcurrentHashMap<String, String>())));
	}

	@Test
	public void addressHandlerGivesItsXml()
		throws Exception
	{
		AddressDataObject reply = new AddressDataObject();
		reply.setCustomerNumber("4711");
		reply.setCity("Boston");
		reply.setState("Massachusetts");
		reply.setStreet("Beacon Street");
		reply.setZipCode("02108");
		WSIFFormatHandler_JCA handler = handler("Address");
		handler.read(serialized(reply));
		// Same form as the customer case: no root element, properties in the order customerNumber,
		// city, state, street, zipCode.
		assertEquals("<customerNumber>4711</customerNumber><city>Boston</city><state>Massachusetts</state>"
			+ "<street>Beacon Street</street><zipCode>02108</zipCode>", xml(handler));
	}

	@Test
	public void anotherEncodingGivesNull()
		throws Exception
	{
		// Generate returns null for soap rather than throwing.
		assertNull(generate("Customer", "soap"));
	}
}
