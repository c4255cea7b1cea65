/*
 * Request message whose only field is a list of shelf records, built empty so a new request holds
 * an empty list rather than null.
 */
package com.huawei.network.qasn.m_q_inventory_shelf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ShelfDataReq message.
 */
@NiClass
public class QAsnShelfDataReq extends BaseFStruct {
	public QAsnShelfRecordList recordList = new QAsnShelfRecordList();

	public QAsnShelfDataReq() {
	}

	public QAsnShelfDataReq(QAsnShelfDataReq other) {
		copy(other);
	}
}
