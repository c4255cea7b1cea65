package com.huawei.network.qasn.m_q_ip_slice_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnCtpBandwidth.
 */
public class QAsnCtpBandwidthList extends BaseFStructList<QAsnCtpBandwidth> {
}
