package com.huawei.vmf.adapter.extendpoint.mpls.service;

import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelISUsedRsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

/**
 * 可堆叠隧道的服务接口
 */
public interface IStackableTunnelService
{
    
    /**
     * 判断隧道否被嵌套隧道使用
     * @param staticTunnel
     * @param result
     * @return
     */
    boolean isUsedByInnerTunnel(StaticTunnel staticTunnel, QAsnQueryTunnelISUsedRsp result);
    
}
