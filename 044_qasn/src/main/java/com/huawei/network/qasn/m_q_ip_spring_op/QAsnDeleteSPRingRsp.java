/*
 * Response to the delete-spring request, pairing each key with its own result and adding one
 * overall error-return record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingKeyResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnDeleteSPRingReq.
 */
@NiClass
public class QAsnDeleteSPRingRsp extends BaseFStruct {
    /**
     * Each entry pairs a resource ID with its own error information, alongside the overall result
     * below.
     */
    public QAsnSPRingKeyResultList ringKeyResultList = new QAsnSPRingKeyResultList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
