/*
 * Report message carrying a resource ID list and an optional task flag, with the same fields as
 * the delete request.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Report: delete spring.
 */
@NiClass
public class QAsnDeleteSPRingRpt extends BaseFStruct {
    public QAsnUniResIDList ringKeyList = new QAsnUniResIDList();
    /**
     * Left null unless set; it is marked optional with argument 0.
     */
    @Optional(0) public byte[] strTaskFlag;
}
