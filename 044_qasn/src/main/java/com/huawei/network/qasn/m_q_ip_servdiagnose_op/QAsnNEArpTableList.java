package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnNEArpTable.
 */
public class QAsnNEArpTableList extends BaseFStructList<QAsnNEArpTable> {
}
