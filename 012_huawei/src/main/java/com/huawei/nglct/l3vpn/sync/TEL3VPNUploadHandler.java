/*
 * Uploads the RTN L3VPN configuration item of one network element. It skips elements without the
 * L3VPN feature and makes sure the SBI connection is up. It then runs the PNPP package check and
 * reuses TEL3VPNSyncHandler.syncImpl for the actual upload. It reports the same item name and ID
 * as the sync handler. On success it returns 0; otherwise it returns the connect code or the -1
 * from syncImpl.
 */
package com.huawei.nglct.l3vpn.sync;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.nglct.pnpp.TEL3PnppProcessor;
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
            TELogFactory.getNormalLogger().info("upload rtn l3vpn begin.itemID:" + ITEM_ID + ".pPara->" + pPara);

            // The element comes from the temporary NE info of the parameter, whereas the sync
            // handler reads the old NE info.
            int neID = pPara.getTmpNEInfo().getNeID();

            if (!TEConfigModelUtil.isSupportFeature(neID, "FEATURE_ATTR_L3VPN")) {
                TELogFactory.getNormalLogger().info("device don't support L3VPN yet:{}",
                        neID);
                // An element without the feature counts as success, so 0 is returned without
                // connecting.
                return 0;
            }

            // A failed SBI connect returns its non-zero code, as does a failed data upload; an
            // exception is logged and reported as 0.
            int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);

            if (0 != retCode) {
                String tipStr = "upload rtn l3vpn end. fail! ";
                tipStr += String.format("[neID:%d, itemID:%d, retCode:%d]", neID, ITEM_ID, retCode);
                TELogFactory.getNormalLogger().error(tipStr);
                return retCode;
            }

            TEL3PnppProcessor processor = new TEL3PnppProcessor(neID);
            // The package check runs only after a successful connect and before the upload. Its
            // outcome does not change the return code, but an exception from it skips the upload.
            processor.checkPnppPackage();

            TEL3VPNSyncHandler syncHandler = new TEL3VPNSyncHandler();
            retCode = syncHandler.syncImpl(neID);
            String tipStr = "upload rtn l3vpn end. ";
            tipStr += String.format("[neID:%d, itemID:%d, retCode:%d]", neID, ITEM_ID, retCode);
            TELogFactory.getNormalLogger().error(tipStr);
            return retCode;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("upload rtn l3vpn fail!", e);
        }
        return 0;
    }
}
