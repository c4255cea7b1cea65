/*
 * Connects PTN ERPS data to the configuration-upload framework through TENEERPSBeanPluginUtil,
 * passing the network element's ID with the flag true.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.upload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.TENEERPSBeanPluginUtil;

/**
 * PTN ERPS上传类。<br>
 */
public class TENEERPSUploadHandler implements TECIUpLoadHandler {

    public int upLoad(TEDataCfgUploadPara param) {
        return TENEERPSBeanPluginUtil.uploadERPSData(param.getTmpNEInfo().getNeID(), true);
    }

    /**
     * Same item ID as the Ethernet ERPS handlers; the name, PTN ERPS versus ETH ERPS, and the
     * utility class are what differ.
     */
    public int getItemID() {
        return 721127;
    }

    public String getItemName() {
        return "PTN ERPS";
    }

    public TECfgItem getOperIF(int operType) {
        return null;
    }

}
