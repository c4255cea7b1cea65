/*
 * Response pairing a QAsnErrInfoReturn result with the CP states found in a QAsnCPStateList; both
 * are created at construction, so neither is null on a new instance.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetCPStateRsp message.
 */
@NiClass
public class QAsnGetCPStateRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnCPStateList cpStateList = new QAsnCPStateList();

	public QAsnGetCPStateRsp() {
	}

	public QAsnGetCPStateRsp(QAsnGetCPStateRsp other) {
		copy(other);
	}
}
