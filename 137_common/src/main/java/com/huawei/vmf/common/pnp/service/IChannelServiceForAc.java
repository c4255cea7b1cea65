package com.huawei.vmf.common.pnp.service;

/**
 * The socket is typed as Object, so implementations must cast it to their channel type.
 */
public interface IChannelServiceForAc {

    /**
     * 
     * netconf设备下发公钥信息数据
     * @param socket netconf channel
     * @param deviceId 设备ID
     * @return 操作结果
     */
    int deployPublicKeyInfo(Object socket, Integer deviceId);
}
