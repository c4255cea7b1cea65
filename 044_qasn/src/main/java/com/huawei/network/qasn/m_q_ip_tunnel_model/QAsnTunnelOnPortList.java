package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnTunnelOnPort.
 */
public class QAsnTunnelOnPortList extends BaseFStructList<QAsnTunnelOnPort> {
}
