package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnERPSBinding.
 */
public class QAsnERPSBindingList extends BaseFStructList<QAsnERPSBinding> {
}
