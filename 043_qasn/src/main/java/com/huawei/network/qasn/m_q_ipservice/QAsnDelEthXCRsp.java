/*
 * Reply to deleting Ethernet cross-connections, holding only an error-info return. A copy
 * constructor fills a new reply from another through the base class.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response QAsnDelEthXCRsp (the fields the NE managers use).
 */
@NiClass
public class QAsnDelEthXCRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnDelEthXCRsp() {
	}

	public QAsnDelEthXCRsp(QAsnDelEthXCRsp other) {
		copy(other);
	}
}
