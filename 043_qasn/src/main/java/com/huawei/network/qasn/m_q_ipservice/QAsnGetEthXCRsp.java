/*
 * Response that pairs a result status with a list of Ethernet cross-connect info entries. Both
 * fields start non-null, and the copy constructor fills this instance from another response
 * through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnGetEthXCRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnGetEthXCRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnEthXCInfoList xcInfoList = new QAsnEthXCInfoList();

	public QAsnGetEthXCRsp() {
	}

	public QAsnGetEthXCRsp(QAsnGetEthXCRsp other) {
		copy(other);
	}
}
