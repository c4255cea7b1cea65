/*
 * Holds the reply that looks up tunnel interfaces and IDs by device ID: a
 * QAsnDistributionResultList, then a QAsnErrInfoReturn result. Both are allocated at construction.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnDistributionResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetTunnelIfAndIDByDevIDReq.
 */
@NiClass
public class QAsnGetTunnelIfAndIDByDevIDRsp extends BaseFStruct {
    public QAsnDistributionResultList lstDistributionResult = new QAsnDistributionResultList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
