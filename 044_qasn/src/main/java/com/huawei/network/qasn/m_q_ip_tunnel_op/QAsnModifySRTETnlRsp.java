/*
 * Holds the SRTE tunnel modification reply: a QAsnSRTETunnelInfoList of the same type as the
 * request's list, then a QAsnErrInfoReturn result. Both are allocated up front.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETunnelInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnModifySRTETnlReq.
 */
@NiClass
public class QAsnModifySRTETnlRsp extends BaseFStruct {
    public QAsnSRTETunnelInfoList lstSRTETunnel = new QAsnSRTETunnelInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
