package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3vpnArpItemList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetArpTableReq: the result and the ARP entries of each instance.
 */
@NiClass
public class QAsnGetArpTableRsp extends BaseFStruct {
    /**
     * Both fields start as new objects, so a freshly built response can be read without a null
     * check.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnL3vpnArpItemList arpList = new QAsnL3vpnArpItemList();
}
