/*
 * Subclass of TENEIconKey; its getClass-based equals never matches a plain TENEIconKey.
 */
package com.huawei.nglct.bscfg.equipment;

public class TEInstallCPDependcyKey extends TENEIconKey
{
	public TEInstallCPDependcyKey()
	{
		super();
	}
	
	public TEInstallCPDependcyKey(int neType, int shelfType)
	{
		super(neType, shelfType);
	}
}
