package com.huawei.vmf.qat.devicemgr.devnavigator;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.devicemgr.devinfo.DeviceTree;

/**
 * 设备树管理服务类
 * <p>
 * 包含获取设备树，锁定设备服务
 * <p>
 *
 */
public interface DeviceNavigatorManager {
    
    /**
     * 获取LR、VR信息
     *
     * @param browserId 浏览器id
     * @param isInitStr 是否初始化
     * @return <p>
     */
    OperResult<DeviceTree, Void> handleListLRVR(String browserId, String isInitStr);
    
    /**
     * 锁定设备
     *
     * @param vsId      虚拟系统ID
     * @param vrName    虚拟系统名称
     * @param devId     设备ID
     * @param browserId 浏览器id
     * @return <p>
     */
    OperResult<String, String> handleLockDevice(String vsId, String vrName, String devId, String browserId);
    
    /**
     * 解锁设备
     *
     * @param vrID      虚拟系统ID
     * @param vrName    虚拟系统名称
     * @param devId     设备ID
     * @param browserId 浏览器id
     * @return <p>
     */
    OperResult<String, String> handleUnlockDevice(String vrID, String vrName, String devId, String browserId);
    
}
