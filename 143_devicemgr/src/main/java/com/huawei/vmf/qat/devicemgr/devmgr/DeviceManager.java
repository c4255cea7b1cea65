package com.huawei.vmf.qat.devicemgr.devmgr;

import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.common.rsp.OperResult;

/** QAT与外部集成使用的设备操作接口
 */
public interface DeviceManager {
    /**
     * 处理登录设备消息
     *
     * @param devIp 设备管理IP地址
     * @param devId 设备标识
     * @param devType 设备类型
     * @param devVersion 设备版本
     * @param browserId 浏览器Id
     * @return 建立连接结果数据
     */
    OperResult<PnpForm, Void> handleLoginDevice(String devIp, String devId, String devType,
                                                              String devVersion, String browserId);
}
