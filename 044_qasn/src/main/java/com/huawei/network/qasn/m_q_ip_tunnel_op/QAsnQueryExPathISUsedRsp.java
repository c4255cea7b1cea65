/*
 * Holds the ex path in-use query reply: a QAsnExpathBindTunnelList of bound tunnels, then a
 * QAsnErrInfoReturn result. Both are allocated up front.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathBindTunnelList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryExPathISUsedReq.
 */
@NiClass
public class QAsnQueryExPathISUsedRsp extends BaseFStruct {
    public QAsnExpathBindTunnelList lstExpathBindTunnel = new QAsnExpathBindTunnelList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
