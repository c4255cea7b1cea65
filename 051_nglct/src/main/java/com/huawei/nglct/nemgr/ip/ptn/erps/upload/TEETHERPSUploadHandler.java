/*
 * Connects Ethernet ERPS data to the configuration-upload framework, sending the network element's
 * ID to the same utility as the sync handler but with the flag true.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.upload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn.TEETHERPSBeanPluginUtil;

/**
 * 跨板以太网ERPS上传类。<br>
 */
public class TEETHERPSUploadHandler implements TECIUpLoadHandler {

    public int upLoad(TEDataCfgUploadPara param) {
        return TEETHERPSBeanPluginUtil.uploadERPSData(param.getTmpNEInfo().getNeID(), true);
    }

    /**
     * Returns the same item ID as the three other ERPS handlers in this package; only the item
     * name and the utility class tell them apart.
     */
    public int getItemID() {
        return 721127;
    }

    public String getItemName() {
        return "ETH ERPS";
    }

    public TECfgItem getOperIF(int operType) {
        return null;
    }

}
