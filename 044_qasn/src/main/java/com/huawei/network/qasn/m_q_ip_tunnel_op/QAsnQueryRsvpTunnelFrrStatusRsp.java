/*
 * Message structure with a QAsnRsvpTunnelFrrStatusInfoList and a QAsnErrInfoReturn outcome; both
 * are created with the object, so a reply with no entries still has non-null fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRsvpTunnelFrrStatusInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryRsvpTunnelFrrStatusReq.
 */
@NiClass
public class QAsnQueryRsvpTunnelFrrStatusRsp extends BaseFStruct {
    public QAsnRsvpTunnelFrrStatusInfoList lstRsvpTunnelFrrStatusInfo = new QAsnRsvpTunnelFrrStatusInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
