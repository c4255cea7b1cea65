package com.huawei.vmf.qat.devicemgr.devmgr;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.devicemgr.domain.deviceoption.DeviceOption;

/**
 * 设备配置项管理接口
 *
 */
public interface DeviceOptionMgr {
    /**
     * 获取设备配置项值
     *
     * @param browserId 浏览器编号
     * @param devIp 设备IP地址
     * @return 操作结果数据
     */
    OperResult<DeviceOption, Void> getDeviceOption(String browserId, String devIp);
}
