/*
 * Response returning a list of the same associate tunnel group base type that the request carries,
 * followed by the overall result; both start as empty objects, and BaseFStruct supplies the
 * encoding.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAssociateTunnelGroupBaseList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnCreateAssociateTunnelGroupReq.
 */
@NiClass
public class QAsnCreateAssociateTunnelGroupRsp extends BaseFStruct {
    public QAsnAssociateTunnelGroupBaseList lstAssociateTunnelGroupBase = new QAsnAssociateTunnelGroupBaseList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
