/*
 * Slot change report that declares no fields of its own, only an empty constructor and one that
 * copies from another instance.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SlotChgRpt message.
 */
@NiClass
public class QAsnSlotChgRpt extends BaseFStruct {

	public QAsnSlotChgRpt() {
	}

	public QAsnSlotChgRpt(QAsnSlotChgRpt other) {
		copy(other);
	}
}
