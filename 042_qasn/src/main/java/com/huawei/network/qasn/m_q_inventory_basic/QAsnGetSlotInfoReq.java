/*
 * Request for the slots in slotList on NE neID; shelfID and attrTemplate are optional at indices 0
 * and 1 and start null, while slotList starts empty.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnSlotIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * GetSlotInfoReq message.
 */
@NiClass
public class QAsnGetSlotInfoReq extends BaseFStruct {
	public int neID;

	@Optional(0)
	public Integer shelfID;

	public QAsnSlotIDList slotList = new QAsnSlotIDList();

	@Optional(1)
	public QAsnSlotInfoTemplate attrTemplate;

	public QAsnGetSlotInfoReq() {
	}

	public QAsnGetSlotInfoReq(QAsnGetSlotInfoReq other) {
		copy(other);
	}
}
