/*
 * Request message carrying one list of NE slot contents, created empty, with a copy constructor
 * that delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SetSlotsInfoReq message.
 */
@NiClass
public class QAsnSetSlotsInfoReq extends BaseFStruct {
	public QAsnNESlotContentList neSlotContentList = new QAsnNESlotContentList();

	public QAsnSetSlotsInfoReq() {
	}

	public QAsnSetSlotsInfoReq(QAsnSetSlotsInfoReq other) {
		copy(other);
	}
}
