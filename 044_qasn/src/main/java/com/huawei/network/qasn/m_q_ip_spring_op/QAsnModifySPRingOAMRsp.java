/*
 * Response to the modify-spring-OAM request, returning the OAM info list plus an error-return
 * record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnModifySPRingOAMReq.
 */
@NiClass
public class QAsnModifySPRingOAMRsp extends BaseFStruct {
    public QAsnSPRingOAMInfoList modifyOAMList = new QAsnSPRingOAMInfoList();
    /**
     * Created as a new object, so the field is not null on a fresh response.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
