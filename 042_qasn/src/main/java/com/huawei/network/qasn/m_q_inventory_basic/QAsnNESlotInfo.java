/*
 * Slot info for one NE: neID, an optional shelfID at index 0 that starts null, and a
 * QAsnSlotInfoList created empty at construction.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * NESlotInfo message.
 */
@NiClass
public class QAsnNESlotInfo extends BaseFStruct {
	public int neID;

	@Optional(0)
	public Integer shelfID;

	public QAsnSlotInfoList slotInfoList = new QAsnSlotInfoList();

	public QAsnNESlotInfo() {
	}

	public QAsnNESlotInfo(QAsnNESlotInfo other) {
		copy(other);
	}
}
