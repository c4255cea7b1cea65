/*
 * Response to the get-spring-by-NE-ID request. It returns spring info records, virtual node
 * records and per-NE operation results, along with one overall error-return record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnNEOperatorResultList;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingInfoList;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingVirtualNodeList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetSPRingByNeIDReq.
 */
@NiClass
public class QAsnGetSPRingByNeIDRsp extends BaseFStruct {
    public QAsnSPRingInfoList ringList = new QAsnSPRingInfoList();
    public QAsnSPRingVirtualNodeList virtualNodeList = new QAsnSPRingVirtualNodeList();
    /**
     * Carries results per NE, separate from the single overall oResult below.
     */
    public QAsnNEOperatorResultList neResultList = new QAsnNEOperatorResultList();
    /**
     * Every field in this class starts as a new object, so none of them is null on a fresh
     * response.
     */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
