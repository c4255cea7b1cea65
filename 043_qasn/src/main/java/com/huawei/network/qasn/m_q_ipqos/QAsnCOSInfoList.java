package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnCOSInfo.
 */
public class QAsnCOSInfoList extends BaseFStructList<QAsnCOSInfo> {
}
