/*
 * Uploads line MSP data by running a TELineMspGeneralHandler on the tmp NE info with the value 3
 * and returning its result; a null parameter returns -1 instead.
 */
package com.huawei.nglct.nemgr.ptn.logicsys.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;

public class TELineMspMoUpLoad implements TECIUpLoadHandler {

    @Override
    public int upLoad(TEDataCfgUploadPara pPara) {
        if (null == pPara) {
            return -1;
        }
        TELineMspGeneralHandler lineMspHandler = new TELineMspGeneralHandler(pPara.getTmpNEInfo(), 3);
        return lineMspHandler.performWNEMgrBussinessProcess();
    }

    /**
     * Unlike the sync handler, this one reports a fixed nonzero item ID and an empty item name
     * rather than null.
     */
    @Override
    public int getItemID() {
        return 2109646;
    }

    @Override
    public String getItemName() {
        return "";
    }

    @Override
    public TECfgItem getOperIF(int OperType) {
        return null;
    }
}
