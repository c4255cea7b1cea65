/*
 * Response message holding only an error-info return, set to an empty instance so a new response
 * has no null field.
 */
package com.huawei.network.qasn.m_q_inventory_shelf;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ShelfDataRsp message.
 */
@NiClass
public class QAsnShelfDataRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnShelfDataRsp() {
	}

	public QAsnShelfDataRsp(QAsnShelfDataRsp other) {
		copy(other);
	}
}
