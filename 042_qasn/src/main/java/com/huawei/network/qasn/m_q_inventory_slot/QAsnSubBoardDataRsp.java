/*
 * Response message whose sole field is an error-info return, filled with an empty instance at
 * construction so it is never null initially.
 */
package com.huawei.network.qasn.m_q_inventory_slot;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SubBoardDataRsp message.
 */
@NiClass
public class QAsnSubBoardDataRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnSubBoardDataRsp() {
	}

	public QAsnSubBoardDataRsp(QAsnSubBoardDataRsp other) {
		copy(other);
	}
}
