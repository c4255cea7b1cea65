/*
 * Message structure holding a QAsnTunnelOnPortList and a QAsnErrInfoReturn outcome, both created
 * at construction.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOnPortList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryTunnelInfoByPortReq.
 */
@NiClass
public class QAsnQueryTunnelInfoByPortRsp extends BaseFStruct {
    public QAsnTunnelOnPortList lstTnlOnPort = new QAsnTunnelOnPortList();
    /**
     * Named oReturn, matching QAsnQueryTnlPGStatusRsp rather than the oResult used by most
     * replies.
     */
    public QAsnErrInfoReturn oReturn = new QAsnErrInfoReturn();
}
