/*
 * Message structure with an overall QAsnErrInfoReturn outcome and a QAsnTunnelKeyResultList of
 * per-tunnel entries in lstFail.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnRerouterTunnelReq.
 */
@NiClass
public class QAsnRerouterTunnelRsp extends BaseFStruct {
    /**
     * Declared before the list here, the reverse of the query replies in this package.
     */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
    public QAsnTunnelKeyResultList lstFail = new QAsnTunnelKeyResultList();
}
