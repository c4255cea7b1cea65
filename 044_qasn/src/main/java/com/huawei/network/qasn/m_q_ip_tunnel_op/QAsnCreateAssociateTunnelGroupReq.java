/*
 * Request with a single member, a list of associate tunnel group bases, which starts as an empty
 * list; BaseFStruct supplies the encoding.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAssociateTunnelGroupBaseList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: create associate tunnel group.
 */
@NiClass
public class QAsnCreateAssociateTunnelGroupReq extends BaseFStruct {
    public QAsnAssociateTunnelGroupBaseList lstAssociateTunnelGroupBase = new QAsnAssociateTunnelGroupBaseList();
}
