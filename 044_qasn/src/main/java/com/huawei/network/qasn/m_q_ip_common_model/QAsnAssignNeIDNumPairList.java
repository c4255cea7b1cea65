package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnAssignNeIDNumPair.
 */
public class QAsnAssignNeIDNumPairList extends BaseFStructList<QAsnAssignNeIDNumPair> {
}
