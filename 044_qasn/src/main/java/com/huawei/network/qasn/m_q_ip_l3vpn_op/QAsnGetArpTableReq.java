package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request reading the ARP tables of the listed L3VPN instances from their devices.
 */
@NiClass
public class QAsnGetArpTableReq extends BaseFStruct {
    /**
     * Initialised here so that a request built without assigning keys never holds a null list.
     */
    public QAsnUniResIDList l3vpnKeyList = new QAsnUniResIDList();
}
