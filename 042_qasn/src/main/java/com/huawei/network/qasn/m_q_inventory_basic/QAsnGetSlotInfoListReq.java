/*
 * Request for slot info across the entries of neSlotIDList, a QAsnNESlotIDList created empty; the
 * optional QAsnSlotInfoTemplate at index 0 starts null.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * GetSlotInfoListReq message.
 */
@NiClass
public class QAsnGetSlotInfoListReq extends BaseFStruct {
	public QAsnNESlotIDList neSlotIDList = new QAsnNESlotIDList();

	@Optional(0)
	public QAsnSlotInfoTemplate attrTemplate;

	public QAsnGetSlotInfoListReq() {
	}

	public QAsnGetSlotInfoListReq(QAsnGetSlotInfoListReq other) {
		copy(other);
	}
}
