/*
 * Runs calls against a QualeVanConnection. The three-argument execute passes the spec and both
 * records to the connection's call and returns its boolean. The other execute, getConnection and
 * getWarnings return null, and close and clearWarnings do nothing.
 */
package com.qualevan.j2c;

import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.Interaction;
import javax.resource.cci.InteractionSpec;
import javax.resource.cci.Record;
import javax.resource.cci.ResourceWarning;

public class QualeVanInteraction implements Interaction
{
	private QualeVanConnection connection = null;

	public QualeVanInteraction(Connection mec)
	{
		// The cast requires a QualeVanConnection; any other Connection type throws ClassCastException
		// here.
		connection = (QualeVanConnection)mec;
	}

	public void clearWarnings()
		throws ResourceException
	{
	}

	public void close()
		throws ResourceException
	{
	}

	public Record execute(
		InteractionSpec ispec,
		Record inputRecord)
		throws ResourceException
	{
		return null;
	}

	public boolean execute(
		InteractionSpec ispec,
		Record inputRecord,
		Record outputRecord)
		throws ResourceException
	{
		// A null Connection given to the constructor casts without error, so that failure surfaces
		// here as NullPointerException.
		return connection.call(ispec, inputRecord, outputRecord);
	}

	public Connection getConnection()
	{
		return null;
	}

	public ResourceWarning getWarnings()
		throws ResourceException
	{
		return null;
	}
}
