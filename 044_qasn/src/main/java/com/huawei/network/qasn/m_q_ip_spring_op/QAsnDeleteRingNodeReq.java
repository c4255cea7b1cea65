/*
 * Request message listing ring node topology records to delete, plus an optional task flag.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingTopoInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Request: delete ring node.
 */
@NiClass
public class QAsnDeleteRingNodeReq extends BaseFStruct {
    /**
     * Holds topology info records, the same type the response returns in ringNodeList.
     */
    public QAsnSPRingTopoInfoList ringNodeKeyList = new QAsnSPRingTopoInfoList();
    /**
     * Has no initializer, so it stays null unless set; it is marked optional with argument 0.
     */
    @Optional(0) public byte[] strTaskFlag;
}
