/*
 * Reply to a CAR creation, pairing a single return result with a CAR info structure. Both fields
 * start as default-constructed objects, and copying goes through the base class.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnCreateCARRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnCreateCARRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnCARInfo carInfo = new QAsnCARInfo();

	public QAsnCreateCARRsp() {
	}

	public QAsnCreateCARRsp(QAsnCreateCARRsp other) {
		copy(other);
	}
}
