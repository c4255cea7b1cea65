/*
 * Holds a single QAsnSingleReturn result, created at construction so it is never null on a new
 * instance; the copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnDelMPRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnDelMPRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnDelMPRsp() {
	}

	public QAsnDelMPRsp(QAsnDelMPRsp other) {
		copy(other);
	}
}
