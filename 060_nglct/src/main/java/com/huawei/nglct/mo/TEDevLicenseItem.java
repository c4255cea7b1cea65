/*
 * Pairs a device type with a license name, null until set.
 */
package com.huawei.nglct.mo;

public class TEDevLicenseItem
{
	public int devType;
	public String licenseName;
}
