package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnGetCPSupportInfo.
 */
public class QAsnGetCPSupportInfoList extends BaseFStructList<QAsnGetCPSupportInfo> {
}
