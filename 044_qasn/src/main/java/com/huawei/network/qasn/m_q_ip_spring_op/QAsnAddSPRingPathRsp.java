/*
 * Response to the add-path request, returning a path list of the same type together with an
 * error-return record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathAndTopoInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnAddSPRingPathReq.
 */
@NiClass
public class QAsnAddSPRingPathRsp extends BaseFStruct {
    /**
     * Same list type as the request's pathList, so the result can be echoed back per path.
     */
    public QAsnSPRingPathAndTopoInfoList pathList = new QAsnSPRingPathAndTopoInfoList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
