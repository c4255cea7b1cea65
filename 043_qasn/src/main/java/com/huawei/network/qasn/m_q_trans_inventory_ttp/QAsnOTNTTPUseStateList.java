/*
 * Typed list of QAsnOTNTTPUseState entries built on the framework's generic struct list, with a
 * copy constructor that delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * OTNTTPUseStateList list.
 */
public class QAsnOTNTTPUseStateList extends BaseFStructList<QAsnOTNTTPUseState> {
	public QAsnOTNTTPUseStateList() {
	}

	public QAsnOTNTTPUseStateList(QAsnOTNTTPUseStateList other) {
		copy(other);
	}
}
