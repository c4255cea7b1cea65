package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnLdpRemotePeerInfo.
 */
public class QAsnLdpRemotePeerInfoList extends BaseFStructList<QAsnLdpRemotePeerInfo> {
}
