/*
 * Slot IDs for one NE: neID, an optional shelfID at index 0 that starts null, and a QAsnSlotIDList
 * created empty at construction.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnSlotIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * NESlotID message.
 */
@NiClass
public class QAsnNESlotID extends BaseFStruct {
	public int neID;

	@Optional(0)
	public Integer shelfID;

	public QAsnSlotIDList slotIDList = new QAsnSlotIDList();

	public QAsnNESlotID() {
	}

	public QAsnNESlotID(QAsnNESlotID other) {
		copy(other);
	}
}
