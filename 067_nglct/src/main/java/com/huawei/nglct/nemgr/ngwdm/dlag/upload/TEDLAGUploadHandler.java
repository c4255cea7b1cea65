/*
 * Upload handler that loads an NE's DLAG configuration into the database through getNEDLAGToDB
 * with the flag true, differing from the sync handler only in that flag; item ID, item name and
 * operation interface return 0 and null.
 */
package com.huawei.nglct.nemgr.ngwdm.dlag.upload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.nemgr.ngwdm.dlag.mooperation.TEDLAGMoUtil;

public class TEDLAGUploadHandler implements TECIUpLoadHandler {

    @Override
    public int upLoad(TEDataCfgUploadPara pPara) {
        return TEDLAGMoUtil.getNEDLAGToDB(pPara.getTmpNEInfo(), true);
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
