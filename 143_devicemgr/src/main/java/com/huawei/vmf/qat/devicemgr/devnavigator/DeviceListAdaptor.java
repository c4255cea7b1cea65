package com.huawei.vmf.qat.devicemgr.devnavigator;

import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;

/**
 * 设备列表适配器用于管理vr
 */
public interface DeviceListAdaptor {
    
    /**
     * 获取VR列表提供器
     *
     * @param deviceInfo 设备信息对象
     * @return <p>
     */
    VRListProvider getVRListProvider(DeviceInfo deviceInfo);
}
