/*
 * Lists ports in mode 4 instead, preloading type-1802 ports before the base class adds its
 * type-1799 ones.
 */
package com.huawei.nglct.nemgr.ip.ptn.virtualinterface;

public class TEGetETHVirtualInterfaceResEx extends TEGetETHVirtualInterfaceRes {

    @Override
    protected void getPortResForVLAN()
    {
        portMode = 4;
        availablePorts.putAll(getPortsByPortType(neid,1802));
        super.getPortResForVLAN();
    }
}
