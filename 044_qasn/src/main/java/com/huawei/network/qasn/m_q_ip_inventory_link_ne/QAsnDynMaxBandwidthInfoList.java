package com.huawei.network.qasn.m_q_ip_inventory_link_ne;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnDynMaxBandwidthInfo.
 */
public class QAsnDynMaxBandwidthInfoList extends BaseFStructList<QAsnDynMaxBandwidthInfo> {
}
