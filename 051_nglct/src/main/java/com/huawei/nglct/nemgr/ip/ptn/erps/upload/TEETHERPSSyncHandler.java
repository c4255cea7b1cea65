/*
 * Connects Ethernet ERPS data to the configuration-sync framework. A sync call passes the network
 * element's ID to TEETHERPSBeanPluginUtil.uploadERPSData with the flag false, while the matching
 * upload handler passes true.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.upload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn.TEETHERPSBeanPluginUtil;

/**
 * 跨板以太网ERPS同步处理类。<br>
 */
public class TEETHERPSSyncHandler implements TECISyncHandler {

    public int sync(TEDataCfgSyncPara param) {
        return TEETHERPSBeanPluginUtil.uploadERPSData(param.getTmpNEInfo().getNeID(), false);
    }

    public int getItemID() {
        return 721127;
    }

    public String getItemName() {
        return "ETH ERPS";
    }

    /**
     * Offers no operation interface; every operation type gets null.
     */
    public TECfgItem getOperIF(int operType) {
        return null;
    }

}
