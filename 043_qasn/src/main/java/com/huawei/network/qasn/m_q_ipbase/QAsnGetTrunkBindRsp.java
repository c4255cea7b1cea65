/*
 * Response pairing an error-info result with the list of trunk bindings found. Both fields start
 * as empty instances, and copying is done by the copy inherited from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnGetTrunkBindRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnGetTrunkBindRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnTrunkBindList trunkBindList = new QAsnTrunkBindList();

	public QAsnGetTrunkBindRsp() {
	}

	public QAsnGetTrunkBindRsp(QAsnGetTrunkBindRsp other) {
		copy(other);
	}
}
