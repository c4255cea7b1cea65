/*
 * Message structure with three parts, each allocated at construction: a QAsnNeIDResultList of NEs,
 * the found QAsnRSVPTunnelInfoList entries, and a QAsnErrInfoReturn outcome.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnNeIDResultList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryRSVPTnlFromNEReq.
 */
@NiClass
public class QAsnQueryRSVPTnlFromNERsp extends BaseFStruct {
    public QAsnNeIDResultList lstNE = new QAsnNeIDResultList();
    public QAsnRSVPTunnelInfoList lstRsvpTunnelInfo = new QAsnRSVPTunnelInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
