/*
 * Request that holds the list of Ethernet cross-connect indexes to query, created empty. The copy
 * constructor fills this request from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnGetEthXCReq (the fields the NE managers use).
 */
@NiClass
public class QAsnGetEthXCReq extends BaseFStruct {
	public QAsnEthXCIndexList xcIndexList = new QAsnEthXCIndexList();

	public QAsnGetEthXCReq() {
	}

	public QAsnGetEthXCReq(QAsnGetEthXCReq other) {
		copy(other);
	}
}
