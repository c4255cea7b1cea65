/*
 * Request message listing the resource IDs of the springs whose type is queried.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: get spring type.
 */
@NiClass
public class QAsnGetSPRingTypeReq extends BaseFStruct {
    public QAsnUniResIDList ringKeylist = new QAsnUniResIDList();
}
