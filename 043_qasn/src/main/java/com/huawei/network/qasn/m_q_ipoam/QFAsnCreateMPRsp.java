package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QFAsnCreateMPRsp (the fields the NE managers use).
 */
@NiClass
public class QFAsnCreateMPRsp extends BaseFStruct {
	public QFAsnMPInfo mpinfo = new QFAsnMPInfo();
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QFAsnCreateMPRsp() {
	}

	public QFAsnCreateMPRsp(QFAsnCreateMPRsp other) {
		copy(other);
	}
}
