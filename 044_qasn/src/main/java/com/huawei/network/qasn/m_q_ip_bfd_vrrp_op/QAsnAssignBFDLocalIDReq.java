package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnAssignNeIDNumPairList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request to assign BFD local discriminators: how many on each NE.
 */
@NiClass
public class QAsnAssignBFDLocalIDReq extends BaseFStruct {
    /**
     * Starts as an empty list rather than null.
     */
    public QAsnAssignNeIDNumPairList lstAssignBFDIDNumPair = new QAsnAssignNeIDNumPairList();
}
