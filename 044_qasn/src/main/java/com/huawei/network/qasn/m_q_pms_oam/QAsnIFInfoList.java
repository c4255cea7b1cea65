package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnIFInfo.
 */
public class QAsnIFInfoList extends BaseFStructList<QAsnIFInfo> {
}
