/*
 * Synchronises line MSP data by running a TELineMspGeneralHandler on the old NE info with the
 * value 10 and returning its result; a null parameter returns -1 instead.
 */
package com.huawei.nglct.nemgr.ptn.logicsys.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;

public class TELineMspMoSync implements TECISyncHandler {

    @Override
    public int sync(TEDataCfgSyncPara pPara) {
        if (null == pPara) {
            return -1;
        }
        TELineMspGeneralHandler lineMspHandler = new TELineMspGeneralHandler(pPara.getOldNEInfo(), 10);
        return lineMspHandler.performWNEMgrBussinessProcess();

    }

    /**
     * Item ID 0, a null item name and a null operation interface are fixed for this handler.
     */
    @Override
    public int getItemID() {
        return 0;
    }

    @Override
    public String getItemName() {
        return null;
    }

    @Override
    public TECfgItem getOperIF(int OperType) {
        return null;
    }

}
