/*
 * Gives the container its connection handles and otherwise does nothing: getConnection is the only
 * method with an effect, and every listener, cleanup and destroy call is ignored. The order in
 * which a container calls associateConnection, cleanup or destroy therefore has no effect, and no
 * state is shared between the handles of one managed connection.
 */
package com.qualevan.j2c;

import java.io.PrintWriter;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.LocalTransaction;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionMetaData;
import javax.security.auth.Subject;
import javax.transaction.xa.XAResource;

/**
 * Hands out a new connection on each request; it holds nothing to clean up and takes part in no
 * transaction, so every other query returns null.
 */
public class QualeVanManagedConnection implements ManagedConnection
{
	public Object getConnection(Subject subject, ConnectionRequestInfo info)
		throws ResourceException
	{
		// Subject and request info are ignored. Each handle gets its own QualeVanConnection, which
		// builds its own CustomerInfo, so two handles share nothing.
		return new QualeVanConnection();
	}

	/**
	 * Listeners are not kept, so no close or error event ever reaches the container.
	 */
	public void addConnectionEventListener(ConnectionEventListener listener)
	{
	}

	public void removeConnectionEventListener(ConnectionEventListener listener)
	{
	}

	public void associateConnection(Object connection)
		throws ResourceException
	{
	}

	public void cleanup()
		throws ResourceException
	{
	}

	public void destroy()
		throws ResourceException
	{
	}

	public LocalTransaction getLocalTransaction()
		throws ResourceException
	{
		return null;
	}

	public PrintWriter getLogWriter()
		throws ResourceException
	{
		return null;
	}

	public void setLogWriter(PrintWriter out)
		throws ResourceException
	{
	}

	public ManagedConnectionMetaData getMetaData()
		throws ResourceException
	{
		return null;
	}

	public XAResource getXAResource()
		throws ResourceException
	{
		return null;
	}
}
