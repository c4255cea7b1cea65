/*
 * Response to the get-spring-type request, returning a spring type list plus an error-return
 * record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingTypeList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetSPRingTypeReq.
 */
@NiClass
public class QAsnGetSPRingTypeRsp extends BaseFStruct {
    public QAsnSPRingTypeList ringTypeList = new QAsnSPRingTypeList();
    /**
     * Created as a new object, so the field is not null on a fresh response.
     */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
