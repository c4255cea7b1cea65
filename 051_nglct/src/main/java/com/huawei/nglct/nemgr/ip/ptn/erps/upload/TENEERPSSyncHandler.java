/*
 * Connects PTN ERPS data to the configuration-sync framework. A sync call passes the network
 * element's ID to TENEERPSBeanPluginUtil.uploadERPSData with the flag false, while the matching
 * upload handler passes true.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.upload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.TENEERPSBeanPluginUtil;

/**
 * PTN ERPS同步处理类。<br>
 */
public class TENEERPSSyncHandler implements TECISyncHandler {

    public int sync(TEDataCfgSyncPara param) {
        return TENEERPSBeanPluginUtil.uploadERPSData(param.getTmpNEInfo().getNeID(), false);
    }

    public int getItemID() {
        return 721127;
    }

    public String getItemName() {
        return "PTN ERPS";
    }

    /**
     * No operation interface is offered; every operation type gets null.
     */
    public TECfgItem getOperIF(int operType) {
        return null;
    }

}
