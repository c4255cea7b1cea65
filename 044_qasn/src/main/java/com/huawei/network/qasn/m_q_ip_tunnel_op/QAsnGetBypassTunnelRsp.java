/*
 * Holds the bypass tunnel query reply: lstBypassTunnel as a QAsnRouteTunnelList, followed by a
 * QAsnErrInfoReturn. Both are allocated at construction.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteTunnelList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetBypassTunnelReq.
 */
@NiClass
public class QAsnGetBypassTunnelRsp extends BaseFStruct {
    public QAsnRouteTunnelList lstBypassTunnel = new QAsnRouteTunnelList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
