/*
 * Slot contents of one NE: the neID plus a QAsnSlotContentList created at construction, so a new
 * instance starts with an empty list.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * NESlotContent message.
 */
@NiClass
public class QAsnNESlotContent extends BaseFStruct {
	public int neID;

	public QAsnSlotContentList slotContentList = new QAsnSlotContentList();

	public QAsnNESlotContent() {
	}

	public QAsnNESlotContent(QAsnNESlotContent other) {
		copy(other);
	}
}
