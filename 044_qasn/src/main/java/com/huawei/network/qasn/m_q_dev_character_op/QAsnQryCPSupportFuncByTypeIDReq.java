/*
 * Carries a request made of one list of CP type entries to query supported functions for. The list
 * starts non-null, and the copy constructor hands the work to the base class's copy.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QryCPSupportFuncByTypeIDReq message.
 */
@NiClass
public class QAsnQryCPSupportFuncByTypeIDReq extends BaseFStruct {
	public QAsnQrySupportAttrList cpTypeIDList = new QAsnQrySupportAttrList();

	public QAsnQryCPSupportFuncByTypeIDReq() {
	}

	public QAsnQryCPSupportFuncByTypeIDReq(QAsnQryCPSupportFuncByTypeIDReq other) {
		copy(other);
	}
}
