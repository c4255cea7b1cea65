/*
 * Runs the LPT full synchronisation for one network element by passing its ID to
 * TEPtnLPTUtil.getNEAllLPTToDB with the flag false and returning that call's result. It registers
 * under item ID 721126 with the name "LPT".
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt.upload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;
import com.huawei.nglct.nemgr.ip.sdh.lpt.beanplugin.TEPtnLPTUtil;

/**
 * LPT全同步
 */
public class TEPtnLPTSyncHandler implements TECISyncHandler {

    @Override
    public int sync(TEDataCfgSyncPara pPara) {
        return TEPtnLPTUtil.getNEAllLPTToDB(pPara.getTmpNEInfo().getNeID(), false);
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
        return null;
    }

}
