/*
 * Request message with one board record list, the same list type the board data request uses,
 * created empty so it is never null on a new instance.
 */
package com.huawei.network.qasn.m_q_inventory_slot;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SubBoardDataReq message.
 */
@NiClass
public class QAsnSubBoardDataReq extends BaseFStruct {
	public QAsnBoardRecordList recordList = new QAsnBoardRecordList();

	public QAsnSubBoardDataReq() {
	}

	public QAsnSubBoardDataReq(QAsnSubBoardDataReq other) {
		copy(other);
	}
}
