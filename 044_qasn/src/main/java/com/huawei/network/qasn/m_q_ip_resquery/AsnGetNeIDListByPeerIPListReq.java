package com.huawei.network.qasn.m_q_ip_resquery;

import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: get ne idlist by peer iplist.
 */
@NiClass
public class AsnGetNeIDListByPeerIPListReq extends BaseFStruct {
    /**
     * Starts empty; add peer IPs before sending.
     */
    public QAsnStrList lstPeerIP = new QAsnStrList();
}
