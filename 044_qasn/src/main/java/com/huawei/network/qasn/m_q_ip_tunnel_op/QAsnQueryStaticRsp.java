/*
 * Message structure carrying a QAsnStaticTunnelInfoList and a QAsnErrInfoReturn outcome, each
 * allocated at construction so callers can fill them without null checks.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTunnelInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryStaticReq.
 */
@NiClass
public class QAsnQueryStaticRsp extends BaseFStruct {
    public QAsnStaticTunnelInfoList lstStaticTunnel = new QAsnStaticTunnelInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
