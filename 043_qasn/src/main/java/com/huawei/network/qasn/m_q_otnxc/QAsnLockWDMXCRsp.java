/*
 * A message structure whose only field is an error-info block named result; the copy constructor
 * fills it from another instance through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * LockWDMXCRsp message.
 */
@NiClass
public class QAsnLockWDMXCRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnLockWDMXCRsp() {
	}

	public QAsnLockWDMXCRsp(QAsnLockWDMXCRsp other) {
		copy(other);
	}
}
