package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnAssignBFDLocalIDReq: the result (0 on success) and the discriminators assigned on each NE.
 */
@NiClass
public class QAsnAssignBFDLocalIDRsp extends BaseFStruct {
    /**
     * Starts at -1, not 0, so a response that nobody filled in does not read as success.
     */
    public int result = -1;
    public QAsnBFDAssignedPairList lstAssignedBFDID = new QAsnBFDAssignedPairList();
}
