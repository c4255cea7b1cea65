/*
 * Removes a device's panel data when a device-delete event arrives. handleEvent fetches the
 * DeviceInfo and DeviceEntityMgr beans from PanelActivator while isInitFlag is false. It then
 * reads the device IP from the event map and deletes the NE entity, chassis info and system info
 * held for that IP, in that order.
 */
package com.huawei.vmf.adapter.panel.external;

import com.huawei.vmf.adapter.panel.deventitymgr.DeviceEntityMgr;
import com.huawei.vmf.adapter.panel.integration.DeviceInfo;
import com.huawei.vmf.adapter.panel.util.PanelActivator;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * device remove软件外部接口类
 *
 */
public class DeviceDel {
    
    /**反馈相关的日志输出器**/
    private static final Logger logger = LoggerFactory.getLogger(DeviceDel.class);
    
    /**关键信息上下文**/
    private DeviceInfo deviceInfo;
    private DeviceEntityMgr deviceEntityMgr;
    
    /**首次使用标记    false:第一次使用; true:使用过，无需再初始化*/
    private boolean isInitFlag = false; 
    
    /*
     * 初始化设备信息
     * 
     * @return
     */
    public boolean initDeviceInfo() {
        deviceInfo = PanelActivator.getBean(DeviceInfo.class);
        deviceEntityMgr = PanelActivator.getBean(DeviceEntityMgr.class);
        
        // Both beans are fetched before either is checked, so a false result means at least one
        // lookup returned null, and the fields may be partly set.
        if(null == deviceInfo) {
            logger.error("can't get the deviceInfo service.");
            return false;
        }
        
        if(null == deviceEntityMgr) {
            logger.error("can't get the deviceEntityMgr service.");
            return false;
        }
        
        return true;
    }
    
    /*
     * 设备删除操作，具体处理
     * 
     * @param arg
     */
    public void handleEvent(final Map<String, Object> arg) {
        
        if(!isInitFlag) {
            //设备信息初始化
            if(!initDeviceInfo()) {
                logger.error("can't get the deviceInfo or deviceEntityMgr service.");
                return;
            }
        }
        
        // Events without a "devIP" entry are logged and dropped; the value is then cast to String,
        // so a non-string entry throws ClassCastException.
        if(null == arg.get("devIP")) {
            logger.error("can't get the devIP when delete the device from the post event by DevMgr");
            return;
        }
        
        String deviceIP = (String) arg.get("devIP");
        deviceEntityMgr.deleteNeEntity(deviceIP);
        deviceEntityMgr.deleteChassisInfo(deviceIP);
        deviceEntityMgr.deleteSystemInfo(deviceIP);
    }


}
