package com.huawei.vmf.common.pnp.service;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.vmf.netconf.common.service.INetconfClient;

/**
 *  下发公钥信息到设备 业务的对外接口
 *
 */
public interface IChannelServiceForQat
{

    /**
     * 
     * netconf设备下发公钥信息数据
     * @param client netconf服务请求客户端
     * @param deviceId 设备ID
     * @return 操作结果
     */
    QAsnErrInfoReturn deployPublicKeyInfo(INetconfClient client, Integer deviceId);

}
