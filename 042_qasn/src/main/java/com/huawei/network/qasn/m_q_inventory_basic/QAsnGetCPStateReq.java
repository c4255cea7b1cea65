/*
 * Request for the states of the CPs in cpIndexList; the optional attrTemplate at index 0, a
 * QAsnCPExInfoTemplate, starts null and the list starts empty.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * GetCPStateReq message.
 */
@NiClass
public class QAsnGetCPStateReq extends BaseFStruct {
	public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();

	@Optional(0)
	public QAsnCPExInfoTemplate attrTemplate;

	public QAsnGetCPStateReq() {
	}

	public QAsnGetCPStateReq(QAsnGetCPStateReq other) {
		copy(other);
	}
}
