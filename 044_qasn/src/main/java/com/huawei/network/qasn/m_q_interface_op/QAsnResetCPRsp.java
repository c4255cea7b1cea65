/*
 * Reply to a CP reset: a single return result plus a list of per-CP reset results, whose type
 * lives in this same package. Both start empty.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ResetCPRsp message.
 */
@NiClass
public class QAsnResetCPRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnCPResetResultList resetResultList = new QAsnCPResetResultList();

	public QAsnResetCPRsp() {
	}

	public QAsnResetCPRsp(QAsnResetCPRsp other) {
		copy(other);
	}
}
