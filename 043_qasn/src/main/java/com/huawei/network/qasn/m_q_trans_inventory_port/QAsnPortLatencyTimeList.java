/*
 * Typed BaseFStructList of QAsnPortLatencyTime entries; its copy constructor fills itself through
 * the inherited copy(other).
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * PortLatencyTimeList list.
 */
public class QAsnPortLatencyTimeList extends BaseFStructList<QAsnPortLatencyTime> {
	public QAsnPortLatencyTimeList() {
	}

	public QAsnPortLatencyTimeList(QAsnPortLatencyTimeList other) {
		copy(other);
	}
}
