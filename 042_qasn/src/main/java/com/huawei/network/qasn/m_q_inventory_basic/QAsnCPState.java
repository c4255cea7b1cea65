/*
 * State record for one CP: its index plus three int state codes that default to 0, kept as a
 * BaseFStruct and listed by QAsnCPStateList.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * CPState message.
 */
@NiClass
public class QAsnCPState extends BaseFStruct {
	public QAsnCPIndex cpIndex = new QAsnCPIndex();

	public int workState;

	public int administrativeState;

	public int operState;

	public QAsnCPState() {
	}

	public QAsnCPState(QAsnCPState other) {
		copy(other);
	}
}
