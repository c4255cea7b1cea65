package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnCtpIsisRouteInfo.
 */
public class QAsnCtpIsisRouteInfoList extends BaseFStructList<QAsnCtpIsisRouteInfo> {
}
