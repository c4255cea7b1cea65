/*
 * A message structure with one field, an error-info block created at construction; the copy
 * constructor fills this instance from another through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ActivateOTNXCRsp message.
 */
@NiClass
public class QAsnActivateOTNXCRsp extends BaseFStruct {
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

	public QAsnActivateOTNXCRsp() {
	}

	public QAsnActivateOTNXCRsp(QAsnActivateOTNXCRsp other) {
		copy(other);
	}
}
