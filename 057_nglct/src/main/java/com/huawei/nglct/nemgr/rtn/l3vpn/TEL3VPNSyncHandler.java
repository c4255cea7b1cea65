/*
 * Implements the sync side of the RTN L3VPN configuration item. The framework identifies the item
 * by its fixed name and ID. sync takes the NE ID from the old NE info in the parameter and asks
 * the SBI info singleton to connect that NE. Only when that call returns 0 does it go on to
 * syncImpl, and each outcome is logged with the NE ID, item ID and return code.
 */
package com.huawei.nglct.nemgr.rtn.l3vpn;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

public class TEL3VPNSyncHandler implements TECISyncHandler {
    private static final String ITEM_NAME = "RTN L3VPN";
    /**
     * The upload handler declares the same name and ID, so both handlers refer to one item.
     */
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
        try {
            TELogFactory.getNormalLogger().info("sync rtn l3vpn begin! itemID:" + ITEM_ID + ". pPara->" + pPara);
            int neID = pPara.getOldNEInfo().getNeID();
            int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            if (0 != retCode) {
                String tipStr = "sync rtn l3vpn end. fail! ";
                tipStr = tipStr + String.format("[neID:%d, itemid:%d, retCode:%d]", neID, ITEM_ID, retCode);
                TELogFactory.getNormalLogger().error(tipStr);
                return retCode;
            }
            // 执行同步和上载的内测逻辑
            retCode = syncImpl(neID);
            String tipStr = "sync rtn l3vpn end. ";
            tipStr = tipStr + String.format("[neID:%d, itemid:%d, retCode:%d]", neID, ITEM_ID, retCode);
            TELogFactory.getNormalLogger().error(tipStr);
            return retCode;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("sync rtn l3vpn fail!", e);
        }
        return -1;
    }

    public int syncImpl(int neID) {
        return 0;
    }
}
