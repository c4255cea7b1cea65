/*
 * Reply to the all-cross-connection query, holding an error-info return and a list of Ethernet
 * cross-connection info entries. A copy constructor copies another reply through the base class.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnGetAllEthXCRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnGetAllEthXCRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnEthXCInfoList xcList = new QAsnEthXCInfoList();

	public QAsnGetAllEthXCRsp() {
	}

	public QAsnGetAllEthXCRsp(QAsnGetAllEthXCRsp other) {
		copy(other);
	}
}
