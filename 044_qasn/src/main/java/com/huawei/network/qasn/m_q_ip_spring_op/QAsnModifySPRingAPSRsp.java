/*
 * Response to the modify-spring-APS request, returning the APS info list plus an error-return
 * record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnModifySPRingAPSReq.
 */
@NiClass
public class QAsnModifySPRingAPSRsp extends BaseFStruct {
    /**
     * An APS info list that encodes its elements in list order as one sequence-of.
     */
    public QAsnSPRingAPSInfoList modifyAPSList = new QAsnSPRingAPSInfoList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
