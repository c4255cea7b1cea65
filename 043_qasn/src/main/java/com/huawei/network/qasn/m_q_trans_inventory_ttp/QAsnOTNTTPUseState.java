/*
 * Pairs a TTP index with a use state held as a BigInteger. The index starts as a new instance,
 * while ttpUseState stays null until it is assigned.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * OTNTTPUseState message.
 */
@NiClass
public class QAsnOTNTTPUseState extends BaseFStruct {
	public QAsnTTPIndex ttpIndex = new QAsnTTPIndex();

	public BigInteger ttpUseState;

	public QAsnOTNTTPUseState() {
	}

	public QAsnOTNTTPUseState(QAsnOTNTTPUseState other) {
		copy(other);
	}
}
