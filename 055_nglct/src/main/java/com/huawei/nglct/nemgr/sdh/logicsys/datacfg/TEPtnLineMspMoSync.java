/*
 * Sync handler for configuration item 2109646: it wraps the old NE info from the sync parameters
 * in a PTN line MSP handler with flag 10 and returns that handler's process result, or -1 when the
 * parameters are null.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;

public class TEPtnLineMspMoSync implements TECISyncHandler
{
    
    @Override
    public int sync(TEDataCfgSyncPara pPara)
    {
        if (null == pPara)
        {
            return -1;
        }
        TELineMspGeneralHandler lineMspHandler = new TEPtnLineMspGeneralHandler(pPara.getOldNEInfo(), 10);
        return lineMspHandler.performWNEMgrBussinessProcess();
    }
    
    @Override
    public int getItemID()
    {
        return 2109646;
    }
    
    @Override
    public String getItemName()
    {
        return "";
    }
    
    @Override
    public TECfgItem getOperIF(int OperType)
    {
        // No operation interface is provided for this item.
        return null;
    }
}
