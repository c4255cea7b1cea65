/*
 * Holds, for one NE ID, the ARP items found on that NE with the error information of that lookup;
 * QAsnNEArpTableList collects one per NE.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The ARP entries found on one NE.
 */
@NiClass
public class QAsnNEArpTable extends BaseFStruct {
    public int neID;
    public QAsnNEArpItemList arpItemList = new QAsnNEArpItemList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
