/*
 * Response to the modify-spring request, returning the modified base info list plus an
 * error-return record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingBaseInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnModifySPRingReq.
 */
@NiClass
public class QAsnModifySPRingRsp extends BaseFStruct {
    public QAsnSPRingBaseInfoList modifyRingInfoList = new QAsnSPRingBaseInfoList();
    /**
     * Created as a new object, so the field is not null on a fresh response.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
