/*
 * Uploads the same "ETH ERPS" item, with the same ID 721127, as the sync handler. It calls
 * uploadERPSData for the NE with true where the sync handler passes false, and returns the result
 * as is.
 */
package com.huawei.nglct.nemgr.ip.sdh.erps.upload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.nemgr.ip.sdh.erps.beanplugin.TEETHERPSBeanPluginUtil;

public class TEETHERPSUploadHandler implements TECIUpLoadHandler {
    public TEETHERPSUploadHandler()
    {
    }

    public int upLoad(TEDataCfgUploadPara paras)
    {
        return TEETHERPSBeanPluginUtil.uploadERPSData(paras.getTmpNEInfo().getNeID(), true);
    }
    
    public int getItemID()
    {
        return 721127;
    }
    
    public String getItemName()
    {
        return "ETH ERPS";
    }

    public TECfgItem getOperIF(int operType)
    {
        // Returns null for every operType.
        return null;
    }
}
