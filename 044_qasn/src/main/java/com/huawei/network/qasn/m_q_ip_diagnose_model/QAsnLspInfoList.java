package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnLspInfo.
 */
public class QAsnLspInfoList extends BaseFStructList<QAsnLspInfo> {
}
