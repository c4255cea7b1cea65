/*
 * Request message listing the NE IDs whose MPLS label range is asked for.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: get ne mpls label range.
 */
@NiClass
public class QAsnGetNeMplsLabelRangeReq extends BaseFStruct {
    public QAsnNEIDList neIDList = new QAsnNEIDList();
}
