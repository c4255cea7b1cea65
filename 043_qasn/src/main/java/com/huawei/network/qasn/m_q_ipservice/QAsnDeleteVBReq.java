package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnDeleteVBReq (the fields the NE managers use).
 */
@NiClass
public class QAsnDeleteVBReq extends BaseFStruct {
	/**
	 * Identifies the VB by a single QAsnVBIndex, which starts as an empty instance.
	 */
	public QAsnVBIndex vbIndex = new QAsnVBIndex();

	public QAsnDeleteVBReq() {
	}

	public QAsnDeleteVBReq(QAsnDeleteVBReq other) {
		copy(other);
	}
}
