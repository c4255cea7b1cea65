/*
 * Message structure pairing a QAsnTunnelKeyAndSignalTypeInfoList with a QAsnErrInfoReturn outcome;
 * both are allocated at construction, so an empty reply still carries non-null fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyAndSignalTypeInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQuerySignalTypeByTunnelKeyReq.
 */
@NiClass
public class QAsnQuerySignalTypeByTunnelKeyRsp extends BaseFStruct {
    public QAsnTunnelKeyAndSignalTypeInfoList lstTnlKeyAndSignalType = new QAsnTunnelKeyAndSignalTypeInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
