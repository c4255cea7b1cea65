package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnFlowInfo.
 */
public class QAsnFlowInfoList extends BaseFStructList<QAsnFlowInfo> {
}
