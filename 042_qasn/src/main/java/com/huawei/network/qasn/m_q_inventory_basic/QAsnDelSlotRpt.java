/*
 * Report carrying deleted slots as a QAsnNESlotInfoList, created at construction so a new report
 * starts with an empty list.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * DelSlotRpt message.
 */
@NiClass
public class QAsnDelSlotRpt extends BaseFStruct {
	public QAsnNESlotInfoList neSlotInfoList = new QAsnNESlotInfoList();

	public QAsnDelSlotRpt() {
	}

	public QAsnDelSlotRpt(QAsnDelSlotRpt other) {
		copy(other);
	}
}
