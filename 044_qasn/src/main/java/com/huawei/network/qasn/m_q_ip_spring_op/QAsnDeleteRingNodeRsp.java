/*
 * Response to the delete-ring-node request, returning a topology info list like the request's plus
 * an error-return record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingTopoInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnDeleteRingNodeReq.
 */
@NiClass
public class QAsnDeleteRingNodeRsp extends BaseFStruct {
    public QAsnSPRingTopoInfoList ringNodeList = new QAsnSPRingTopoInfoList();
    /**
     * Created as a new object, so the field is not null on a fresh response.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
