/*
 * Holds the LDP LSP ingress route query reply: a QAsnLDPLspHopInfoList of hops, then a
 * QAsnErrInfoReturn result. Both are allocated at construction.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPLspHopInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryLDPLspIngressRouteReq.
 */
@NiClass
public class QAsnQueryLDPLspIngressRouteRsp extends BaseFStruct {
    public QAsnLDPLspHopInfoList lstLDPLspHopInfo = new QAsnLDPLspHopInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
