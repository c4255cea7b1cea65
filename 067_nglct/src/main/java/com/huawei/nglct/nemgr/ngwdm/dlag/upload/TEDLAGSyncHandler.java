/*
 * Sync handler that reloads an NE's DLAG configuration into the database by calling getNEDLAGToDB
 * with false, the flag the upload handler passes as true; the item ID, name and operation
 * interface are left at 0 and null.
 */
package com.huawei.nglct.nemgr.ngwdm.dlag.upload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;
import com.huawei.nglct.nemgr.ngwdm.dlag.mooperation.TEDLAGMoUtil;

public class TEDLAGSyncHandler implements TECISyncHandler {

    @Override
    public int sync(TEDataCfgSyncPara pPara) {
        return TEDLAGMoUtil.getNEDLAGToDB(pPara.getTmpNEInfo(), false);
    }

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
