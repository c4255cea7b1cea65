package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnErpsVlans.
 */
public class QAsnErpsVlansList extends BaseFStructList<QAsnErpsVlans> {
}
