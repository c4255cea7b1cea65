/*
 * Report message with a virtual node list and an optional task flag, using the same list type as
 * the create request.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingVirtualNodeList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Report: create virtual node.
 */
@NiClass
public class QAsnCreateVirtualNodeRpt extends BaseFStruct {
    public QAsnSPRingVirtualNodeList virtualNodeList = new QAsnSPRingVirtualNodeList();
    /**
     * Has no initializer, so it stays null unless set; it is marked optional with argument 0.
     */
    @Optional(0) public byte[] strTaskFlag;
}
