/*
 * Holds the RSVP tunnel preview route reply: lstPreviewTnlResult as a
 * QAsnPreviewRSVPTnlRouteResultList, followed by a QAsnErrInfoReturn result. Both are allocated at
 * construction, so neither starts null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPreviewRSVPTnlRouteResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetRSVPTnlPreviewRouteReq.
 */
@NiClass
public class QAsnGetRSVPTnlPreviewRouteRsp extends BaseFStruct {
    public QAsnPreviewRSVPTnlRouteResultList lstPreviewTnlResult = new QAsnPreviewRSVPTnlRouteResultList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
