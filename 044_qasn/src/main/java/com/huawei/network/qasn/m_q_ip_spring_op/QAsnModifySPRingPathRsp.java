/*
 * Response to the modify-spring-path request, returning a path info list plus an error-return
 * record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnModifySPRingPathReq.
 */
@NiClass
public class QAsnModifySPRingPathRsp extends BaseFStruct {
    public QAsnSPRingPathInfoList pathList = new QAsnSPRingPathInfoList();
    /**
     * Created as a new object, so the field is not null on a fresh response.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
