/*
 * Synchronizes the "ETH ERPS" configuration item (ID 721127) of one NE. It takes the NE ID from
 * the sync parameters, calls TEETHERPSBeanPluginUtil.uploadERPSData with false as its second
 * argument, and returns that call's int result unchanged.
 */
package com.huawei.nglct.nemgr.ip.sdh.erps.upload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;
import com.huawei.nglct.nemgr.ip.sdh.erps.beanplugin.TEETHERPSBeanPluginUtil;

public class TEETHERPSSyncHandler implements TECISyncHandler {
    public TEETHERPSSyncHandler()
    {
    }

    public int sync(TEDataCfgSyncPara paras)
    {
        return TEETHERPSBeanPluginUtil.uploadERPSData(paras.getTmpNEInfo().getNeID(), false);
    }
    
    public int getItemID()
    {
        return 721127;
    }
    
    public String getItemName()
    {
        return "ETH ERPS";
    }

    @Override
    public TECfgItem getOperIF(int operType)
    {
        // Returns null for every operType.
        return null;
    }
}
