package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnMainIFInfo.
 */
public class QAsnMainIFInfoList extends BaseFStructList<QAsnMainIFInfo> {
}
