/*
 * Request for the Ethernet OAM info of a single port, named by one unified resource ID that is
 * created empty.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnGetEthOAMReq (the fields the NE managers use).
 */
@NiClass
public class QAsnGetEthOAMReq extends BaseFStruct {
	public QAsnUniResID portIndex = new QAsnUniResID();

	public QAsnGetEthOAMReq() {
	}

	public QAsnGetEthOAMReq(QAsnGetEthOAMReq other) {
		copy(other);
	}
}
