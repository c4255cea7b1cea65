package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnLMSPCPMapInfo.
 */
public class QAsnLMSPCPMapInfoList extends BaseFStructList<QAsnLMSPCPMapInfo> {
}
