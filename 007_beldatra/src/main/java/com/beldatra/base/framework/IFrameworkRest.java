/*
 * Abstract holder for a single implementation registered through setInstance; getInstance returns
 * null until then, and subclasses supply the two bus addresses.
 */
package com.beldatra.base.framework;

public abstract class IFrameworkRest
{
	private static IFrameworkRest instance;
	
	public static IFrameworkRest getInstance() {
		return instance;
	}

	public static void setInstance(IFrameworkRest instance) {
		IFrameworkRest.instance = instance;
	}

	public abstract String getBusIP();
	public abstract String getBusIP2();
	
}
