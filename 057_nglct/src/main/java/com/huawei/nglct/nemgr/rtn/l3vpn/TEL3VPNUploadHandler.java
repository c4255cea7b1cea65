/*
 * Implements the upload side of the same RTN L3VPN item. upLoad reads the NE ID from the temporary
 * NE info and connects that NE through the SBI info singleton. When that returns 0, it calls the
 * sync handler's syncImpl on a new instance, so sync and upload share one routine, and the result
 * is written to the log.
 */
package com.huawei.nglct.nemgr.rtn.l3vpn;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

public class TEL3VPNUploadHandler implements TECIUpLoadHandler {
    private static final String ITEM_NAME = "RTN L3VPN";
    private static final int ITEM_ID = 721133;

    @Override
    public TECfgItem getOperIF(int OperType) {
        return null;
    }

    @Override
    public String getItemName() {
        return ITEM_NAME;
    }

    @Override
    public int getItemID() {
        return ITEM_ID;
    }

    @Override
    public int upLoad(TEDataCfgUploadPara pPara) {
        try {
            TELogFactory.getNormalLogger().info("upload rtn l3vpn begin." +
                    "itemID:" + ITEM_ID + ".pPara->" + pPara);
            int neID = pPara.getTmpNEInfo().getNeID();
            int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            if (0 != retCode) {
                String tipStr = "upload rtn l3vpn end. fail! ";
                tipStr = tipStr + String.format("[neID:%d, itemID:%d, retCode:%d]", 
                        neID, ITEM_ID, retCode);
                TELogFactory.getNormalLogger().error(tipStr);
                return retCode;
            }
            // The sync handler holds only static constants, so a new instance per call carries no
            // state.
            retCode = new TEL3VPNSyncHandler().syncImpl(neID);
            String tipStr = "upload rtn l3vpn end. ";
            tipStr = tipStr + String.format("[neID:%d, itemID:%d, retCode:%d]", 
                    neID, ITEM_ID, retCode);
            TELogFactory.getNormalLogger().error(tipStr);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("upload rtn l3vpn fail!", e);
        }
        return 0;
    }
}
