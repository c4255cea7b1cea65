package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnPortIpInfo.
 */
public class QAsnPortIpInfoList extends BaseFStructList<QAsnPortIpInfo> {
}
