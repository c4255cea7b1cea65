/*
 * Report carrying created slots as a QAsnNESlotInfoList, which is allocated at construction and so
 * starts empty, not null.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * CreateSlotRpt message.
 */
@NiClass
public class QAsnCreateSlotRpt extends BaseFStruct {
	public QAsnNESlotInfoList neSlotInfoList = new QAsnNESlotInfoList();

	public QAsnCreateSlotRpt() {
	}

	public QAsnCreateSlotRpt(QAsnCreateSlotRpt other) {
		copy(other);
	}
}
