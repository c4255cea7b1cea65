package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnNEArpParam.
 */
public class QAsnNEArpParamList extends BaseFStructList<QAsnNEArpParam> {
}
