package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnErpsPortInfo.
 */
public class QAsnErpsPortInfoList extends BaseFStructList<QAsnErpsPortInfo> {
}
