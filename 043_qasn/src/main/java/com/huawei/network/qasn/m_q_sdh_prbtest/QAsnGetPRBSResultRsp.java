/*
 * The response to a PRBS result query: a single return value and a list of QAsnBitTestResult
 * entries.
 */
package com.huawei.network.qasn.m_q_sdh_prbtest;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetPRBSResultRsp message.
 */
@NiClass
public class QAsnGetPRBSResultRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	/**
	 * Starts empty, so a response that reports only a failure still carries a list that is not
	 * null.
	 */
	public QAsnBitTestResultList bitTestResultList = new QAsnBitTestResultList();

	public QAsnGetPRBSResultRsp() {
	}

	public QAsnGetPRBSResultRsp(QAsnGetPRBSResultRsp other) {
		copy(other);
	}
}
