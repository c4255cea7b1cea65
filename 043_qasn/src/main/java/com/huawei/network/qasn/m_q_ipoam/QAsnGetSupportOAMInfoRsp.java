/*
 * Holds a response made of a QAsnErrInfoReturn result, created at construction, and the int
 * supportType, which is 0 until set; the copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnGetSupportOAMInfoRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnGetSupportOAMInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public int supportType;

	public QAsnGetSupportOAMInfoRsp() {
	}

	public QAsnGetSupportOAMInfoRsp(QAsnGetSupportOAMInfoRsp other) {
		copy(other);
	}
}
