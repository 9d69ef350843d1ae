package com.qualevan.j2c;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.cci.Interaction;
import javax.resource.cci.InteractionSpec;
import javax.resource.cci.LocalTransaction;
import javax.resource.cci.Record;
import javax.resource.cci.ResultSetInfo;
import javax.resource.cci.Streamable;

import com.qualevan.services.internal.CustomerInfo;

/**
 * Connection to the EIS; it calls CustomerInfo in this process, and every other query returns null.
 */
public class QualeVanConnection implements Connection
{
	/**
	 * Each connection builds its own CustomerInfo, and the managed connection makes a new
	 * connection on every request, so no two requests share one.
	 */
	private CustomerInfo customerInfo = new CustomerInfo();

	/**
	 * Both records must be Streamable. The input streams one serialized object, the customer
	 * number; the output is handed one serialized object, the EIS's reply. An unknown function
	 * name gives false and leaves the output alone.
	 */
	public boolean call(InteractionSpec ispec, Record input, Record output)
		throws ResourceException
	{
		// Only IOException and ClassNotFoundException become a ResourceException. A record that is
		// not Streamable, or an input object that is not a String, fails with ClassCastException
		// instead.
		try
		{
			ByteArrayOutputStream inputBytes = new ByteArrayOutputStream();
			((Streamable) input).write(inputBytes);
			String customerNumber = (String) new ObjectInputStream(
				new ByteArrayInputStream(inputBytes.toByteArray())).readObject();

			String functionName = ((QualeVanInteractionSpec) ispec).getFunctionName();
			Object reply = null;
			// Function names match exactly and by case. A null name falls through to false.
			if ("getCustomer".equals(functionName))
			{
				reply = customerInfo.getCustomer(customerNumber);
			}
			else if ("getAddress".equals(functionName))
			{
				reply = customerInfo.getAddress(customerNumber);
			}
			else
			{
				return false;
			}

			// The reply is serialized even when it is null, so the output always reads exactly one
			// object.
			ByteArrayOutputStream outputBytes = new ByteArrayOutputStream();
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputBytes);
			objectOutputStream.writeObject(reply);
			// The bytes are flushed before toByteArray, since ObjectOutputStream buffers and the
			// copy would otherwise be cut short.
			objectOutputStream.flush();
			((Streamable) output).read(new ByteArrayInputStream(outputBytes.toByteArray()));
			return true;
		}
		catch (IOException | ClassNotFoundException e)
		{
			throw new ResourceException("Error occurred calling the EIS!", e);
		}
	}

	/**
	 * Nothing is held, so there is nothing to release.
	 */
	public void close()
		throws ResourceException
	{
	}

	public Interaction createInteraction()
		throws ResourceException
	{
		return new QualeVanInteraction(this);
	}

	public LocalTransaction getLocalTransaction()
		throws ResourceException
	{
		return null;
	}

	public ConnectionMetaData getMetaData()
		throws ResourceException
	{
		return null;
	}

	public ResultSetInfo getResultSetInfo()
		throws ResourceException
	{
		return null;
	}
}
