package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnEthOamInfo.
 */
public class QAsnEthOamInfoList extends BaseFStructList<QAsnEthOamInfo> {
}
