/*
 * Request message listing the resource IDs of the virtual nodes to delete, plus an optional task
 * flag.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Request: delete virtrual node.
 */
@NiClass
public class QAsnDeleteVirtrualNodeReq extends BaseFStruct {
    public QAsnUniResIDList virtrualNodeList = new QAsnUniResIDList();
    /**
     * Has no initializer, so it stays null unless set; it is marked optional with argument 0.
     */
    @Optional(0) public byte[] strTaskFlag;
}
