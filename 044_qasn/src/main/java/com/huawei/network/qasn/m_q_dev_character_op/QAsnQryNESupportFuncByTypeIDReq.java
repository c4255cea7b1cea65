/*
 * Carries a request made of one list of NE type entries to query supported functions for. The list
 * starts non-null, and copying is handled by the base class's copy.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QryNESupportFuncByTypeIDReq message.
 */
@NiClass
public class QAsnQryNESupportFuncByTypeIDReq extends BaseFStruct {
	public QAsnQrySupportAttrList neTypeIDList = new QAsnQrySupportAttrList();

	public QAsnQryNESupportFuncByTypeIDReq() {
	}

	public QAsnQryNESupportFuncByTypeIDReq(QAsnQryNESupportFuncByTypeIDReq other) {
		copy(other);
	}
}
