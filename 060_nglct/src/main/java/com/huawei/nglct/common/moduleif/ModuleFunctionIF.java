/*
 * Base for module hooks; each implementation reports its interface name.
 */
package com.huawei.nglct.common.moduleif;

public interface ModuleFunctionIF
{
	public String getInterfaceName();
}
