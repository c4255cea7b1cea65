package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnSetMPRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnSetMPRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnSetMPRsp() {
	}

	public QAsnSetMPRsp(QAsnSetMPRsp other) {
		copy(other);
	}
}
