/*
 * Registers MIMO attributes as a sync item. sync reloads the element's MIMO data through
 * TEMimoMoDataMgr.uploadMIMO and returns its code, and the item ID and name equal those of
 * TEMIMOUploadHandler.
 */
package com.huawei.nglct.nemgr.rtn.mimo.plugin;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;

/**
 * MIMO 属性同步处理插件
 */
public class TEMIMOSyncHandler implements TECISyncHandler{
    @Override
    public TECfgItem getOperIF(int OperType) {
        // No config item interface is offered for any operation type.
        return null;

    }

    @Override
    public String getItemName() {
        return "MIMO attrib";
    }

    @Override
    public int getItemID() {
        // MIMO 属性
        return 131160;
    }

    @Override
    public int sync(TEDataCfgSyncPara pPara) {
        return TEMimoMoDataMgr.uploadMIMO(pPara.getTmpNEInfo().getNeID());
    }
}
