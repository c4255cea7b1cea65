package com.huawei.network.qasn.m_q_ip_routepolicy_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnQueryRoutePolicyByName.
 */
public class QAsnQueryRoutePolicyByNameList extends BaseFStructList<QAsnQueryRoutePolicyByName> {
}
