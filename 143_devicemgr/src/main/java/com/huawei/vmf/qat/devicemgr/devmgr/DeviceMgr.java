/*
 * Declares device operations: logging in to and out of a device, reading the DeviceInfo held for a
 * browser and device, deleting temporary files, and adding or updating a device in a stub or
 * forcing an incremental or full database sync. The stub and sync calls identify a device by IP,
 * numeric type, version and MAC, while login and logout report through an OperResult whose error
 * keys are strings.
 */
package com.huawei.vmf.qat.devicemgr.devmgr;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.devicemgr.devinfo.DeviceLoginArg;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;

/**
 * 设备操作管理接口
 *
 */
public interface DeviceMgr {
    /**
     * 删除临时文件
     *
     * @param filePath 临时文件路径
     */
    void delTmpFile(String filePath);
    
    /**
     * 退出当前设备
     *
     * @param username 当前登录用户的用户名
     * @param devIp 设备IP地址
     * @return 操作结果数据
     */
    OperResult<Void, String> exitDevice(String username, String devIp);
    /**
     *
     * <获取设备相关信息>
     *
     * @return DeviceInfo
     */
    DeviceInfo getCurrentDeviceInfo(String browserId, String devId);

    OperResult<Void, String> loginDevice(DeviceLoginArg deviceLoginArg, boolean isLogin, String browserId);
    
    void addDev2Stub(String devIp, int devType, String devVersion, String devMac);
    void updateDevInStub(String devIp, int devType, String devVersion, String devMac);
    
    void forceIncrSyncDB(String devIp, int devType, String devVersion, String devMac);
    void forceSyncAllDB(String devIp, int devType, String devVersion, String devMac);
}
