package com.huawei.network.qasn.m_q_inventory_dctools;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnSftpKeyInfo.
 */
public class QAsnSftpKeyInfoList extends BaseFStructList<QAsnSftpKeyInfo> {
}
