package com.huawei.network.qasn.m_q_ip_tnl_vpn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnTunnelSvrRelationInfo.
 */
public class QAsnTunnelSvrRelationInfoList extends BaseFStructList<QAsnTunnelSvrRelationInfo> {
}
