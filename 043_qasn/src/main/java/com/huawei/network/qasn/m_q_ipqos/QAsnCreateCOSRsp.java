/*
 * Reply to a COS creation, pairing a single return result with a COS info structure. Both fields
 * start as default-constructed objects, and copying goes through the base class.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnCreateCOSRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnCreateCOSRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnCOSInfo cosInfo = new QAsnCOSInfo();

	public QAsnCreateCOSRsp() {
	}

	public QAsnCreateCOSRsp(QAsnCreateCOSRsp other) {
		copy(other);
	}
}
