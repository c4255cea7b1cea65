package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * One IP address whose ARP entry is asked of an NE.
 */
@NiClass
public class QAsnNEArpParam extends BaseFStruct {
    public int neID;
    public int vrfID;
    /**
     * Empty array, not null, until the address bytes are set.
     */
    public byte[] ipAddr = new byte[0];
}
