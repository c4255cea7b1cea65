/*
 * Runs the LPT full upload for one network element through the same TEPtnLPTUtil.getNEAllLPTToDB
 * call as TEPtnLPTSyncHandler, but with the flag true, under the same item ID 721126 and name
 * "LPT".
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt.upload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.nemgr.ip.sdh.lpt.beanplugin.TEPtnLPTUtil;

/**
 * LPT全上载
 */
public class TEPtnLPTUploadHandler implements TECIUpLoadHandler {

    @Override
    public int upLoad(TEDataCfgUploadPara pPara) {
        
        return TEPtnLPTUtil.getNEAllLPTToDB(pPara.getTmpNEInfo().getNeID(), true);
    }

    @Override
    public int getItemID() {
        
        return 721126;
    }

    @Override
    public String getItemName() {
        
        return "LPT";
    }

    @Override
    public TECfgItem getOperIF(int OperType) {
        
        // No per-operation config item is offered for any operation type.
        return null;
    }

    
}
