/*
 * Request holding one public QAsnNEIDList, lstNodeID, created empty; the rest is inherited from
 * BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: query mpls.
 */
@NiClass
public class QAsnQueryMplsReq extends BaseFStruct {
    public QAsnNEIDList lstNodeID = new QAsnNEIDList();
}
