package com.huawei.vmf.qat.devicemgr.devnavigator;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.devicemgr.devinfo.DeviceTree;

/**
 * 
 * 设备树管理器，用于获取设备树
 *
 */
public interface DeviceNavigatorMgr {
    
    /**
     * 查询DeviceInfo,包括root,LR和VR
     *
     * @param httpSessionID 用户登录session id
     * @param devIP 设备IP
     * @param isInit 是否初始化
     * @return <p>
     */
    OperResult<DeviceTree, Void> getDeviceTree(String httpSessionID, String devIP, boolean isInit);
}
