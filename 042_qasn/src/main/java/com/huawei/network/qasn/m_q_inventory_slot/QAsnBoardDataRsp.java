/*
 * Response message made of a single error-info return, initialised to an empty instance so it is
 * not null on a new object.
 */
package com.huawei.network.qasn.m_q_inventory_slot;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * BoardDataRsp message.
 */
@NiClass
public class QAsnBoardDataRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnBoardDataRsp() {
	}

	public QAsnBoardDataRsp(QAsnBoardDataRsp other) {
		copy(other);
	}
}
