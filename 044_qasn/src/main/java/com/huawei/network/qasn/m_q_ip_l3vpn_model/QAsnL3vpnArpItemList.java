package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnL3vpnArpItem.
 */
public class QAsnL3vpnArpItemList extends BaseFStructList<QAsnL3vpnArpItem> {
}
