/*
 * Message structure with a QAsnTunnelKeyInfoResultList of key entries and a QAsnErrInfoReturn
 * outcome, both allocated up front.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfoResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryTunnelKeyFDNReq.
 */
@NiClass
public class QAsnQueryTunnelKeyFDNRsp extends BaseFStruct {
    public QAsnTunnelKeyInfoResultList lstTunnelKeyInfo = new QAsnTunnelKeyInfoResultList();
    /**
     * Named oReturn, not oResult.
     */
    public QAsnErrInfoReturn oReturn = new QAsnErrInfoReturn();
}
