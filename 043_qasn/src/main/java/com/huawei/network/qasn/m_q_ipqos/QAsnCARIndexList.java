package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnCARIndex.
 */
public class QAsnCARIndexList extends BaseFStructList<QAsnCARIndex> {
}
