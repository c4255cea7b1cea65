/*
 * Response message with a plain int result, which is 0 until assigned, and a
 * QAsnDevTypeSlotNumList that starts empty.
 */
package com.huawei.network.qasn.m_q_inventory_slot;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * StatSlotNumRsp message.
 */
@NiClass
public class QAsnStatSlotNumRsp extends BaseFStruct {
	public int result;

	public QAsnDevTypeSlotNumList devtypeslotNumList = new QAsnDevTypeSlotNumList();

	public QAsnStatSlotNumRsp() {
	}

	public QAsnStatSlotNumRsp(QAsnStatSlotNumRsp other) {
		copy(other);
	}
}
