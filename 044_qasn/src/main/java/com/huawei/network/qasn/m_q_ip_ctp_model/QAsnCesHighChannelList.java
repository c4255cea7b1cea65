package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnCesHighChannel.
 */
public class QAsnCesHighChannelList extends BaseFStructList<QAsnCesHighChannel> {
}
