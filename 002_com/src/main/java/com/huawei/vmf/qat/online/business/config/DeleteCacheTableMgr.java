package com.huawei.vmf.qat.online.business.config;

import com.huawei.vmf.qat.service.domain.DeviceForm;

/**
 * RPC接口：删除缓存管理
 *
 */
public interface DeleteCacheTableMgr {

    /**
     * 清理缓存信息
     * 
     * @param deviceForm 设备信息
     */
    void deleteCacheTableId(DeviceForm deviceForm);

    /**
     * 用户退出设备
     * 
     * @param deviceForm 设备信息
     */
    void exitDevice(DeviceForm deviceForm);
}
