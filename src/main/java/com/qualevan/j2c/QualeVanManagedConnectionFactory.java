/*
 * Builds the adapter's two halves: createConnectionFactory gives the application-side factory and
 * passes it this object, and createManagedConnection gives a fresh QualeVanManagedConnection on
 * each call.
 */
package com.qualevan.j2c;

import java.io.PrintWriter;
import java.util.Set;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;
import javax.security.auth.Subject;

/**
 * Creates the adapter's connection factories and managed connections; it matches no pooled
 * connection and keeps no log writer.
 */
public class QualeVanManagedConnectionFactory implements ManagedConnectionFactory
{
	public Object createConnectionFactory()
		throws ResourceException
	{
		// With no container the factory gets a null ConnectionManager; CustomerLookup and the
		// tests use this form.
		return new QualeVanConnectionFactory(null, this);
	}

	public Object createConnectionFactory(ConnectionManager cm)
		throws ResourceException
	{
		return new QualeVanConnectionFactory(cm, this);
	}

	public ManagedConnection createManagedConnection(Subject subject, ConnectionRequestInfo info)
		throws ResourceException
	{
		return new QualeVanManagedConnection();
	}

	public ManagedConnection matchManagedConnections(Set connections, Subject subject,
		ConnectionRequestInfo info)
		throws ResourceException
	{
		// Null means no pooled connection fits, so a container creates a new managed connection
		// each time.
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
}
