package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnNEOamType.
 */
public class QAsnNEOamTypeList extends BaseFStructList<QAsnNEOamType> {
}
