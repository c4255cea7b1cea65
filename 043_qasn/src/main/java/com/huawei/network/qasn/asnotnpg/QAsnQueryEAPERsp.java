package com.huawei.network.qasn.asnotnpg;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QueryEAPERsp message.
 */
@NiClass
public class QAsnQueryEAPERsp extends BaseFStruct {
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

	public QAsnQueryEAPERsp() {
	}

	/**
	 * Field initializers run first, so errorInfo exists before the inherited copy fills this
	 * object from other.
	 */
	public QAsnQueryEAPERsp(QAsnQueryEAPERsp other) {
		copy(other);
	}
}
