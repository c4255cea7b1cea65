/*
 * Gives fixed answers for the transport variant: device service setup is needed, deleting Ethernet
 * sub-interfaces is not supported, and the init and post-PnP-load hooks do nothing.
 */
package com.huawei.trans.nglct.impl;

import com.huawei.vmf.extendpoint.framework.IApplyDifference;

import java.io.File;

/*传输和无线特化*/
public class TETransApplyDifference implements IApplyDifference {

    @Override
    public boolean isNeedSetDeviceService()
    {
        return true;
    }

    @Override
    public boolean isEthSubIfSupportDelete()
    {
        return false;
    }

    @Override
    public void initFunctreeInfos()
    {
    }

    @Override
    public String getAppPath() {
        // Built from the APP_ROOT environment variable, so /opt/app gives
        // /opt/app/nemgr/weblct/conf/weblctProcess.cfg with a Unix separator.
        return System.getenv().get("APP_ROOT") + File.separator + "nemgr" + File.separator + "weblct" + File.separator + "conf" + File.separator + "weblctProcess.cfg";
    }

    @Override
    public void procAfterLoadPnp(String deviceType, String deviceVersion, String deviceIp)
    {
    }


}
