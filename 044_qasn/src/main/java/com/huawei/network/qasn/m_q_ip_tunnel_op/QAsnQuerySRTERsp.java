/*
 * Message structure holding a QAsnSRTETunnelInfoList and a QAsnErrInfoReturn outcome, both
 * non-null on a fresh instance.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETunnelInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQuerySRTEReq.
 */
@NiClass
public class QAsnQuerySRTERsp extends BaseFStruct {
    public QAsnSRTETunnelInfoList lstSRTETunnel = new QAsnSRTETunnelInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
