/*
 * A response message whose only field is an error-information block that starts as an empty
 * instance; copying goes through the inherited copy method.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetODUKSPRingRsp message.
 */
@NiClass
public class QAsnGetODUKSPRingRsp extends BaseFStruct {
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

	public QAsnGetODUKSPRingRsp() {
	}

	public QAsnGetODUKSPRingRsp(QAsnGetODUKSPRingRsp other) {
		copy(other);
	}
}
