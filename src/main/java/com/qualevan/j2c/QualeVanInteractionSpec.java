/*
 * Carries a single mutable function name, null until setFunctionName assigns it, as the spec
 * passed to an interaction.
 */
package com.qualevan.j2c;

import javax.resource.cci.InteractionSpec;

public class QualeVanInteractionSpec implements InteractionSpec
{
	private String functionName = null;

	public QualeVanInteractionSpec()
	{
	}

	public String getFunctionName()
	{
		return functionName;
	}

	public void setFunctionName(String name)
	{
		functionName = name;
	}
}
