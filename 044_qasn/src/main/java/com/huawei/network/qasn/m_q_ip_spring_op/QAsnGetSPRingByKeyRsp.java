/*
 * Response to the get-spring-by-key request, returning a spring info list plus an error-return
 * record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetSPRingByKeyReq.
 */
@NiClass
public class QAsnGetSPRingByKeyRsp extends BaseFStruct {
    public QAsnSPRingInfoList ringInfoList = new QAsnSPRingInfoList();
    /**
     * Created as a new object, so the field is not null on a fresh response.
     */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
