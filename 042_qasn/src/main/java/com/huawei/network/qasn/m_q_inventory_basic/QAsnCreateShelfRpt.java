/*
 * Report carrying the created shelves as a QAsnShelfInfoList, allocated at construction so a new
 * report holds an empty list rather than null.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * CreateShelfRpt message.
 */
@NiClass
public class QAsnCreateShelfRpt extends BaseFStruct {
	public QAsnShelfInfoList shelfInfoList = new QAsnShelfInfoList();

	public QAsnCreateShelfRpt() {
	}

	public QAsnCreateShelfRpt(QAsnCreateShelfRpt other) {
		copy(other);
	}
}
