/*
 * Upload handler for configuration item 2109646, the same item ID as the sync handler: it runs a
 * PTN line MSP handler on the temporary NE info from the upload parameters with flag 3 and returns
 * its result, or -1 for null parameters.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;

public class TEPtnLineMspMoUpLoad implements TECIUpLoadHandler
{
    
    @Override
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        if (null == pPara)
        {
            return -1;
        }
        TELineMspGeneralHandler lineMspHandler = new TEPtnLineMspGeneralHandler(pPara.getTmpNEInfo(), 3);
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
