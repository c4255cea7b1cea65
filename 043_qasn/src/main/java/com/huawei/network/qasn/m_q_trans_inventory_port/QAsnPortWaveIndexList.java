package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnPortWaveIndex.
 */
public class QAsnPortWaveIndexList extends BaseFStructList<QAsnPortWaveIndex> {
}
