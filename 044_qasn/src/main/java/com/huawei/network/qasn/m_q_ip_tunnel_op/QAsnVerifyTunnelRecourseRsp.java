/*
 * Message structure carrying a QAsnVerifyTunnelResourceList in lstVerifyLspHop and a
 * QAsnErrInfoReturn outcome, both allocated at construction so neither starts null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnVerifyTunnelResourceList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnVerifyTunnelRecourseReq.
 */
@NiClass
public class QAsnVerifyTunnelRecourseRsp extends BaseFStruct {
    public QAsnVerifyTunnelResourceList lstVerifyLspHop = new QAsnVerifyTunnelResourceList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
