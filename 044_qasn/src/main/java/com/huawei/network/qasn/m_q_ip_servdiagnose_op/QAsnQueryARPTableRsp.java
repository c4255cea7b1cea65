package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryARPTableReq: the result and the ARP entries found per NE.
 */
@NiClass
public class QAsnQueryARPTableRsp extends BaseFStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    /**
     * One table per NE, each with its own result besides this overall one.
     */
    public QAsnNEArpTableList arpTableList = new QAsnNEArpTableList();
}
