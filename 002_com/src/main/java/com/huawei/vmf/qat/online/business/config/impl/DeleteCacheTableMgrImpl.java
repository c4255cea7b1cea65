/*
 * Handles device cleanup requests over RPC: it clears the cached table ids for a device through
 * the injected QueryService and, on exit, also tells the DeviceMgr to log the current HTTP session
 * out of that device. Both collaborators must be injected through the setters before any call.
 */
package com.huawei.vmf.qat.online.business.config.impl;

import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.online.business.config.DeleteCacheTableMgr;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.support.QueryService;

/**
 * RPC接口接口实现类：删除缓存管理
 *
 */
public class DeleteCacheTableMgrImpl implements DeleteCacheTableMgr {
    
    private QueryService queryService;
    
    /**
     * Only exitDevice reads this; it is keyed by the HTTP session id and the device IP.
     */
    private DeviceMgr devicemgr;

    /**
     * 清理缓存信息
     * 
     * @param deviceForm 设备信息
     */
    public void deleteCacheTableId(DeviceForm deviceForm) {
        // 直接调用接口
        queryService.deleteCacheTableId(deviceForm);
    }
    
    /**
     * 用户退出设备
     * 
     * @param deviceForm 设备信息
     */
    public void exitDevice(DeviceForm deviceForm) {
        // 先清理缓存
        queryService.deleteCacheTableId(deviceForm, true);
        // 再退出设备
        devicemgr.exitDevice(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getDeviceIp());
    }
    
    public void setQueryService(QueryService queryService) {
        this.queryService = queryService;
    }

    public void setDevicemgr(DeviceMgr devicemgr) {
        this.devicemgr = devicemgr;
    }
}
