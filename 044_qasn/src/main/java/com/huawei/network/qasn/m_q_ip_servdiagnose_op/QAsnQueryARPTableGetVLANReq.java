package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request reading the VLAN of the ARP entry of an IP address in a VRF of an NE.
 */
@NiClass
public class QAsnQueryARPTableGetVLANReq extends BaseFStruct {
    public int neID;
    /**
     * Both arrays start empty, not null; the VRF is given by name here.
     */
    public byte[] vrfName = new byte[0];
    public byte[] ipAddr = new byte[0];
}
