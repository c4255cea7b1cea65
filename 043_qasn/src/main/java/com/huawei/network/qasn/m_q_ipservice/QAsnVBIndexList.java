package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnVBIndex.
 */
public class QAsnVBIndexList extends BaseFStructList<QAsnVBIndex> {
}
