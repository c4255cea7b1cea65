/*
 * Hands out the one injected VRListProvider for every device, without consulting the DeviceInfo
 * argument. The result is null until setVRListProvider runs, and again after a matching unset.
 */
package com.huawei.vmf.qat.devicemgr.devnavigator.impl;

import com.huawei.vmf.qat.devicemgr.devnavigator.DeviceListAdaptor;
import com.huawei.vmf.qat.devicemgr.devnavigator.VRListProvider;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;

/**
 * 设备列表适配器实现类
 */
public class DeviceListAdaptorImpl implements DeviceListAdaptor {
    
    private VRListProvider vrListProvider;
    
    @Override
    public VRListProvider getVRListProvider(DeviceInfo deviceInfo) {
        return vrListProvider;
    }
    
    /**
     * setVRListProvider 设置VRList提供器
     * 
     * @param vrListProvider VRList提供器
     */
    public void setVRListProvider(VRListProvider vrListProvider) {
        this.vrListProvider = vrListProvider;
    }
    
    /**
     * unsetVRListProvider 重置VRList提供器
     * 
     * @param vrListProvider VRList提供器
     */
    public void unsetVRListProvider(VRListProvider vrListProvider) {
        // Only the provider currently held is cleared, so unbinding a replaced provider keeps the
        // newer one.
        if (this.vrListProvider != vrListProvider) {
            return;
        }
        this.vrListProvider = null;
    }
    
}
