package com.huawei.network.qasn.m_q_inventory_dctools;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnDevSwitchAccountRsp.
 */
public class QAsnDevSwitchAccountRspList extends BaseFStructList<QAsnDevSwitchAccountRsp> {
}
