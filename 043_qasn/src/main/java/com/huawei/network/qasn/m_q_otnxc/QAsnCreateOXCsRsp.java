/*
 * A message structure holding only an error-info block; the copy constructor fills it from another
 * instance through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * CreateOXCsRsp message.
 */
@NiClass
public class QAsnCreateOXCsRsp extends BaseFStruct {
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

	public QAsnCreateOXCsRsp() {
	}

	public QAsnCreateOXCsRsp(QAsnCreateOXCsRsp other) {
		copy(other);
	}
}
