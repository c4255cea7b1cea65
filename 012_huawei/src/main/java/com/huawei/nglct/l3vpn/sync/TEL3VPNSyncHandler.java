package com.huawei.nglct.l3vpn.sync;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

/**
 * Sync handler for the RTN L3VPN item; it shares its name and ID with the upload handler so both
 * address the same item.
 */
public class TEL3VPNSyncHandler implements TECISyncHandler {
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
    public int sync(TEDataCfgSyncPara pPara) {
        // Any exception is logged and reported to callers as a non-zero code, as is a failing
        // SBI connect step.
        try {
            TELogFactory.getNormalLogger().info("sync rtn l3vpn begin! itemID:" + ITEM_ID + ". pPara->" + pPara);
            int neID = pPara.getOldNEInfo().getNeID();

            // The SBI connection must succeed before syncing; a non-zero code is passed straight
            // back to the caller.
            int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            if (0 != retCode) {
                String tipStr = "sync rtn l3vpn end. fail! ";
                tipStr += String.format("[neID:%d, itemid:%d, retCode:%d]", neID, ITEM_ID, retCode);
                TELogFactory.getNormalLogger().error(tipStr);
                return retCode;
            }
            // syncImpl returns 0 on success and a non-zero code when the upload fails.
            retCode = syncImpl(neID);
            String tipStr = "sync rtn l3vpn end. ";
            tipStr += String.format("[neID:%d, itemid:%d, retCode:%d]", neID, ITEM_ID, retCode);
            TELogFactory.getNormalLogger().error(tipStr);
            return retCode;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("sync rtn l3vpn fail!", e);
        }
        return -1;
    }

    /**
     * Shared by the upload handler; exceptions from the upload are logged and a non-zero code is
     * returned.
     */
    public int syncImpl(int neID) {
        try {
            RtnSyncImplement impl = new RtnSyncImplement();
            impl.upload(neID);
            return 0;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("rtn l3vpn error!", e);
        }
        return -1;
    }
}
