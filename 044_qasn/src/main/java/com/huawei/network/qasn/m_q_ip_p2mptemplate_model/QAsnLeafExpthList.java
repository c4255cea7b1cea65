package com.huawei.network.qasn.m_q_ip_p2mptemplate_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnLeafExpth.
 */
public class QAsnLeafExpthList extends BaseFStructList<QAsnLeafExpth> {
}
