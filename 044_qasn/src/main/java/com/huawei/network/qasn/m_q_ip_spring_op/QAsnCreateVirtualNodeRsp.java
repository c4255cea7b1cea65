/*
 * Response to the create-virtual-node request, returning a virtual node list of the request's type
 * plus an error-return record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingVirtualNodeList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnCreateVirtualNodeReq.
 */
@NiClass
public class QAsnCreateVirtualNodeRsp extends BaseFStruct {
    public QAsnSPRingVirtualNodeList virtualNodeList = new QAsnSPRingVirtualNodeList();
    /**
     * Created as a new object, so the field is not null on a fresh response.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
