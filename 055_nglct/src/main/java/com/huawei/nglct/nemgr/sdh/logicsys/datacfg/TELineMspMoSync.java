/*
 * Runs the LMS synchronisation for the old NE by passing its info to TELineMspGeneralHandler with
 * flag 10, which selects the "Sync" log text. Returns that handler's result, or -1 for null
 * parameters.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;

public class TELineMspMoSync implements TECISyncHandler
{

    public int sync(TEDataCfgSyncPara pPara)
    {
        if (null == pPara)
        {
            return -1;
        }

        TELineMspGeneralHandler lineMspHandler = new TELineMspGeneralHandler(pPara.getOldNEInfo(), 10);
        return lineMspHandler.performWNEMgrBussinessProcess();

    }

    public int getItemID()
    {
        // The same item ID that TELineMspGeneralHandler uses to resolve the query subfunction.
        return 2109646;
    }

    public String getItemName()
    {
        return "";
    }

    public TECfgItem getOperIF(int OperType)
    {
        return null;
    }

}
