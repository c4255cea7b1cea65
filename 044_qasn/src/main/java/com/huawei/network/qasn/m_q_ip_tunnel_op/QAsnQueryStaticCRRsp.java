/*
 * Message structure with a QAsnStaticCRTunnelInfoList and a QAsnErrInfoReturn outcome, both
 * created with the object so neither starts null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryStaticCRReq.
 */
@NiClass
public class QAsnQueryStaticCRRsp extends BaseFStruct {
    public QAsnStaticCRTunnelInfoList lstStaticCRTunnel = new QAsnStaticCRTunnelInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
