/*
 * Holds the router query reply: a QAsnRouteLspList named lstLsp, then a QAsnErrInfoReturn result.
 * Both are allocated at construction.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteLspList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetRouterReq.
 */
@NiClass
public class QAsnGetRouterRsp extends BaseFStruct {
    public QAsnRouteLspList lstLsp = new QAsnRouteLspList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
