/*
 * Receives a map whose "deviceInfo" entry lists the device IP, version and name in that order, and
 * only logs them.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.vmf.adapter.panel.deventitymgr.GeneralChassisInfo;
import com.huawei.vmf.adapter.panel.deventitymgr.GeneralEntityInfo;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PanelRegister
{
    private static final String NETCONF_PARA_SUCCESS_PANEL = "com/huawei/vmf/nemgr/devmgr/devimpl/SetNetconfParaImpl/NETCONFEVENT/PANEL";
    private static final String PROPERTY_DEVICEINFO = "deviceInfo";
    private static final Logger logger = LoggerFactory.getLogger(PanelRegister.class);
    private GeneralEntityInfo config;
    private GeneralChassisInfo chassisConInfo;
    
    public void handleEvent(Map<String, Object> arg) {
        // The cast is unchecked. A missing list, or one with fewer than three entries, returns
        // silently without logging.
        List<String> devInfoLst = (List<String>) arg.get(PROPERTY_DEVICEINFO);
        if (null == devInfoLst || devInfoLst.size() < 3)
        {
            return;
        }
        logger.info("netconf para event,device IP=" +devInfoLst.get(0) + ",device version =" 
        		+ devInfoLst.get(1) + ",device name =" + devInfoLst.get(2)); 
    }  
}
