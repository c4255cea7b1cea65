package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnExtCommunityFilterBasicInfo.
 */
public class QAsnExtCommunityFilterBasicInfoList extends BaseFStructList<QAsnExtCommunityFilterBasicInfo> {
}
