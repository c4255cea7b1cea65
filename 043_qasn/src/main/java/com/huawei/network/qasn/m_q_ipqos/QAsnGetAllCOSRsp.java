/*
 * Reply to the all-COS query, holding an error-info return and a list of COS info structures. A
 * copy constructor builds one reply from another through the base class.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnGetAllCOSRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnGetAllCOSRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnCOSInfoList cosList = new QAsnCOSInfoList();

	public QAsnGetAllCOSRsp() {
	}

	public QAsnGetAllCOSRsp(QAsnGetAllCOSRsp other) {
		copy(other);
	}
}
