package com.huawei.network.qasn.m_q_ip_resquery;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnResIfIP.
 */
public class QAsnResIfIPLst extends BaseFStructList<QAsnResIfIP> {
}
