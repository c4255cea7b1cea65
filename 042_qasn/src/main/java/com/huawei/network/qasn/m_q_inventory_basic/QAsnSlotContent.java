/*
 * Slot content entry: a primitive slot id defaulting to 0, plus a subslot id and a user label
 * marked @Optional 0 and 1 that start null.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * SlotContent message.
 */
@NiClass
public class QAsnSlotContent extends BaseFStruct {
	public int slotID;

	@Optional(0)
	public Integer subSlotID;

	@Optional(1)
	public byte[] userLabel;

	public QAsnSlotContent() {
	}

	public QAsnSlotContent(QAsnSlotContent other) {
		copy(other);
	}
}
