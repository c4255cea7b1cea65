/*
 * Reply to setting a CAR, carrying only a single return result. The copy constructor copies
 * another reply through the base class.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnSetCARRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnSetCARRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnSetCARRsp() {
	}

	public QAsnSetCARRsp(QAsnSetCARRsp other) {
		copy(other);
	}
}
