/*
 * Checks the CCI path from the managed connection factory down to the connection. A known function
 * fills the output record with the internal data object for the number. An unknown function
 * returns false and leaves the output untouched. An input that cannot be serialized ends in a
 * ResourceException. Reply takes a format handler's place by simply deserializing what it is
 * given.
 */
package com.qualevan.j2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.Interaction;
import javax.resource.cci.Streamable;

import org.junit.Test;

import com.qualevan.example.CustomerLookup.StreamRecord;
import com.qualevan.services.internal.AddressDataObject;
import com.qualevan.services.internal.CustomerDataObject;

public class QualeVanInteractionTest
{
	/** Keeps the one object that the connection streams into the output record. */
	private static class Reply implements Streamable
	{
		Object value = null;

		public void read(InputStream inputStream)
			throws IOException
		{
			try
			{
				// ClassNotFoundException is wrapped, since Streamable.read may only throw
				// IOException.
				value = new ObjectInputStream(inputStream).readObject();
			}
			catch (ClassNotFoundException e)
			{
				throw new IOException(e);
			}
		}

		public void write(OutputStream outputStream)
		{
		}
	}

	private static Interaction interaction()
		throws ResourceException
	{
		// A fresh factory chain on each call, so no test shares a connection.
		return ((ConnectionFactory) new QualeVanManagedConnectionFactory().createConnectionFactory())
			.getConnection().createInteraction();
	}

	private static QualeVanInteractionSpec spec(String functionName)
	{
		QualeVanInteractionSpec spec = new QualeVanInteractionSpec();
		spec.setFunctionName(functionName);
		return spec;
	}

	@Test
	public void executeFillsTheOutputWithTheReplyForTheNumber()
		throws Exception
	{
		Interaction interaction = interaction();
		Reply customer = new Reply();
		// The expected values are what CustomerInfo returns for 4711 and 4712.
		assertTrue(interaction.execute(spec("getCustomer"), new StreamRecord("4711"), new StreamRecord(customer)));
		CustomerDataObject customerData = (CustomerDataObject) customer.value;
		assertEquals("4711", customerData.getNumber());
		assertEquals("Alan", customerData.getFirstName());
		assertEquals("Turing", customerData.getLastName());

		Reply address = new Reply();
		assertTrue(interaction.execute(spec("getAddress"), new StreamRecord("4712"), new StreamRecord(address)));
		AddressDataObject addressData = (AddressDataObject) address.value;
		assertEquals("4712", addressData.getCustomerNumber());
		assertEquals("New York", addressData.getCity());
		assertEquals("New York", addressData.getState());
		assertEquals("Madison Avenue", addressData.getStreet());
		assertEquals("10932", addressData.getZipCode());
	}

	@Test
	public void unknownFunctionGivesFalseAndUnreadableInputAResourceException()
		throws Exception
	{
		Reply reply = new Reply();
		assertFalse(interaction().execute(spec("getOrders"), new StreamRecord("4711"), new StreamRecord(reply)));
		// Still null: for an unknown function the connection returns before touching the output.
		assertNull(reply.value);

		// the input record cannot serialize its part, so no customer number can be read
		assertThrows(ResourceException.class,
			() -> interaction().execute(spec("getCustomer"), new StreamRecord(new Object()), new StreamRecord(reply)));
	}
}
