package com.huawei.vmf.qat.devicemgr.devnavigator;

import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceNodeInfo;

import java.util.List;

/**
 * vr列表提供器
 */
public interface VRListProvider {
    /**
     * getVRList 获取vr列表
     * 
     * @param httpSessionID 会话id
     * @param devInfo 设备信息
     * @return List<DeviceNodeInfo> vr列表
     * @throws QatOperException qat业务异常
     */
    List<DeviceNodeInfo> getVRList(String httpSessionID, DeviceInfo devInfo) throws QatOperException;
}
