/*
 * Reply to the all-CAR query, holding an error-info return and a list of CAR info structures. A
 * copy constructor builds one reply from another through the base class.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnGetAllCARRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnGetAllCARRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnCARInfoList carList = new QAsnCARInfoList();

	public QAsnGetAllCARRsp() {
	}

	public QAsnGetAllCARRsp(QAsnGetAllCARRsp other) {
		copy(other);
	}
}
