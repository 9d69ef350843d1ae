/*
 * Hands out CCI connections by keeping the connection manager and managed connection factory
 * passed to its constructor. Without a manager, getConnection() asks the factory for a managed
 * connection with no subject or request info and returns that connection's handle. Every other
 * query returns null, and setReference stores nothing.
 */
package com.qualevan.j2c;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.ConnectionSpec;
import javax.resource.cci.RecordFactory;
import javax.resource.cci.ResourceAdapterMetaData;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;

public class QualeVanConnectionFactory implements ConnectionFactory
{
	private ConnectionManager connectionManager = null;
	private ManagedConnectionFactory managedConnectionFactory = null;

	/**
	 * Neither argument is checked; a null factory only fails, with NullPointerException, when
	 * getConnection() runs without a manager.
	 */
	public QualeVanConnectionFactory(ConnectionManager cm, ManagedConnectionFactory mcf)
	{
		connectionManager = cm;
		managedConnectionFactory = mcf;
	}

	public Connection getConnection()
		throws ResourceException
	{
		Connection connection = null;
		// only the unmanaged case creates a connection; with a connection manager null is returned
		if (connectionManager == null)
		{
			ManagedConnection managedConnection =
				managedConnectionFactory.createManagedConnection(null, null);
			// A handle that is not a Connection throws ClassCastException here.
			connection = (Connection) managedConnection.getConnection(null, null);
		}
		return connection;
	}

	public Connection getConnection(ConnectionSpec properties)
		throws ResourceException
	{
		return null;
	}

	public ResourceAdapterMetaData getMetaData()
		throws ResourceException
	{
		return null;
	}

	public RecordFactory getRecordFactory()
		throws ResourceException
	{
		return null;
	}

	public Reference getReference()
		throws NamingException
	{
		return null;
	}

	public void setReference(Reference reference)
	{
	}
}
