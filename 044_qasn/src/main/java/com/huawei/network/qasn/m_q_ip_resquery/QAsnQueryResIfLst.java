package com.huawei.network.qasn.m_q_ip_resquery;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnQueryResIf.
 */
public class QAsnQueryResIfLst extends BaseFStructList<QAsnQueryResIf> {
}
