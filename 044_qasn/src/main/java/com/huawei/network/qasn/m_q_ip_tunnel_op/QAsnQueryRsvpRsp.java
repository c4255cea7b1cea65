/*
 * Message structure carrying a QAsnRSVPTunnelInfoList and a QAsnErrInfoReturn outcome, both
 * allocated at construction so neither field starts null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryRsvpReq.
 */
@NiClass
public class QAsnQueryRsvpRsp extends BaseFStruct {
    public QAsnRSVPTunnelInfoList lstRSVPTunnel = new QAsnRSVPTunnelInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
