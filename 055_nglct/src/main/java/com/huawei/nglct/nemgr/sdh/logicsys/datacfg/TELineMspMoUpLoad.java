/*
 * Runs the LMS upload for the temporary NE by passing its info to TELineMspGeneralHandler with
 * flag 3, which selects the "Upload" log text. Returns that handler's result, or -1 for null
 * parameters.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;

public class TELineMspMoUpLoad implements TECIUpLoadHandler
{

    public int upLoad(TEDataCfgUploadPara pPara)
    {
        if (null == pPara)
        {
            return -1;
        }

        TELineMspGeneralHandler lineMspHandler = new TELineMspGeneralHandler(pPara.getTmpNEInfo(), 3);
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
