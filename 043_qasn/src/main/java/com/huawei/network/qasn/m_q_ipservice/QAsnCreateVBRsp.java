/*
 * Reply to creating a VB, carrying an error-info return and a VB info structure. Both start
 * default-constructed, and copying goes through the base class.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnCreateVBRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnCreateVBRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnVBInfo vbInfo = new QAsnVBInfo();

	public QAsnCreateVBRsp() {
	}

	public QAsnCreateVBRsp(QAsnCreateVBRsp other) {
		copy(other);
	}
}
