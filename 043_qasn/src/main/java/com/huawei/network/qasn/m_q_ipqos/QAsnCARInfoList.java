package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnCARInfo.
 */
public class QAsnCARInfoList extends BaseFStructList<QAsnCARInfo> {
}
