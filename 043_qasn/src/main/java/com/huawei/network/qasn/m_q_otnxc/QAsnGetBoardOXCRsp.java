/*
 * A message structure whose only field is an error-info block named result; the copy constructor
 * fills it through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetBoardOXCRsp message.
 */
@NiClass
public class QAsnGetBoardOXCRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnGetBoardOXCRsp() {
	}

	public QAsnGetBoardOXCRsp(QAsnGetBoardOXCRsp other) {
		copy(other);
	}
}
