package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request reading the ARP entries of the listed IP addresses from their NEs.
 */
@NiClass
public class QAsnQueryARPTableReq extends BaseFStruct {
    /**
     * One entry per IP address; entries may name different NEs.
     */
    public QAsnNEArpParamList neArpParamList = new QAsnNEArpParamList();
}
