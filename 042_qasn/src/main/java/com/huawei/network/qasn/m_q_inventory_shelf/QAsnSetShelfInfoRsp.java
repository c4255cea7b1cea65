/*
 * Response message whose single field is an error-info return, created empty so the field is never
 * null on a new instance.
 */
package com.huawei.network.qasn.m_q_inventory_shelf;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SetShelfInfoRsp message.
 */
@NiClass
public class QAsnSetShelfInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn oErrResult = new QAsnErrInfoReturn();

	public QAsnSetShelfInfoRsp() {
	}

	public QAsnSetShelfInfoRsp(QAsnSetShelfInfoRsp other) {
		copy(other);
	}
}
