/*
 * Module hook whose single operation reloads all PNP files.
 */
package com.huawei.nglct.common.moduleif;

public interface PNPReloadIF extends ModuleFunctionIF{
	public void reloadAllPNPFile();
}
