package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnCesLowChannel.
 */
public class QAsnCesLowChannelList extends BaseFStructList<QAsnCesLowChannel> {
}
