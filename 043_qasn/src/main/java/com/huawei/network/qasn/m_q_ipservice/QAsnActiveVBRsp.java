/*
 * Reply to activating a VB, holding only an error-info return. Its field is named errorInfo, not
 * result as in the sibling replies, and copying goes through the base class.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnActiveVBRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnActiveVBRsp extends BaseFStruct {
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

	public QAsnActiveVBRsp() {
	}

	public QAsnActiveVBRsp(QAsnActiveVBRsp other) {
		copy(other);
	}
}
