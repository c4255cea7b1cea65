/*
 * Message structure pairing a QAsnTunnelOAMInfoList with a QAsnErrInfoReturn outcome; both fields
 * are created when the object is built, so neither starts null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryOAMInfoReq.
 */
@NiClass
public class QAsnQueryOAMInfoRsp extends BaseFStruct {
    public QAsnTunnelOAMInfoList lstTunnelOAMInfo = new QAsnTunnelOAMInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
