/*
 * Report message carrying a virtual node key list and an optional task flag; its list type differs
 * from the request's resource ID list.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnVirtualNodeKeyList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Report: delete virtrual node.
 */
@NiClass
public class QAsnDeleteVirtrualNodeRpt extends BaseFStruct {
    public QAsnVirtualNodeKeyList virtralNodeList = new QAsnVirtualNodeKeyList();
    /**
     * Left null unless set; it is marked optional with argument 0.
     */
    @Optional(0) public byte[] strTaskFlag;
}
