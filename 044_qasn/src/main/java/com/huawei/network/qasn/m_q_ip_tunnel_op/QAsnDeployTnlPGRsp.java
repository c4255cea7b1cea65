/*
 * Holds the tunnel PG deploy reply: a QAsnProtectionGroupResultList named lstResult, then a
 * QAsnErrInfoReturn result. Both are allocated at construction, so neither starts null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnProtectionGroupResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnDeployTnlPGReq.
 */
@NiClass
public class QAsnDeployTnlPGRsp extends BaseFStruct {
    public QAsnProtectionGroupResultList lstResult = new QAsnProtectionGroupResultList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
