/*
 * Request with a function identifier and a resource list: funcID stays null until set, fdnList
 * starts empty, and the copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * QuerySupportFunReq message.
 */
@NiClass
public class QAsnQuerySupportFunReq extends BaseFStruct {
	public BigInteger funcID;

	public QAsnUniResIDList fdnList = new QAsnUniResIDList();

	public QAsnQuerySupportFunReq() {
	}

	public QAsnQuerySupportFunReq(QAsnQuerySupportFunReq other) {
		copy(other);
	}
}
