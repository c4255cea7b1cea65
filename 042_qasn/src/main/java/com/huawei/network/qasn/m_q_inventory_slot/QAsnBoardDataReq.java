/*
 * Request message carrying one list of board records, built empty so a new request holds an empty
 * list rather than null.
 */
package com.huawei.network.qasn.m_q_inventory_slot;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * BoardDataReq message.
 */
@NiClass
public class QAsnBoardDataReq extends BaseFStruct {
	public QAsnBoardRecordList recordList = new QAsnBoardRecordList();

	public QAsnBoardDataReq() {
	}

	public QAsnBoardDataReq(QAsnBoardDataReq other) {
		copy(other);
	}
}
