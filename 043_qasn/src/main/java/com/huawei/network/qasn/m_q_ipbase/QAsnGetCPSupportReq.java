/*
 * Carries the list of CP indexes to query as its only field, which starts as an empty list;
 * everything else, including the copy used by the copy constructor, is inherited from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnGetCPSupportReq (the fields the NE managers use).
 */
@NiClass
public class QAsnGetCPSupportReq extends BaseFStruct {
	public QAsnCPIndexList cpIndexlist = new QAsnCPIndexList();

	public QAsnGetCPSupportReq() {
	}

	public QAsnGetCPSupportReq(QAsnGetCPSupportReq other) {
		copy(other);
	}
}
