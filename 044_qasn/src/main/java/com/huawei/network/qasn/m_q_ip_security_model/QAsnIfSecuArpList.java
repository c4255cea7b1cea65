package com.huawei.network.qasn.m_q_ip_security_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnIfSecuArp.
 */
public class QAsnIfSecuArpList extends BaseFStructList<QAsnIfSecuArp> {
}
