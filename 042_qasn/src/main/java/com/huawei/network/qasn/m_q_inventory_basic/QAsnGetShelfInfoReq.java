/*
 * Request for the shelves in shelfList on the NE neID; shelfList is a QAsnIntList created empty,
 * and the optional attrTemplate at index 0 starts null.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfoTemplate;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * GetShelfInfoReq message.
 */
@NiClass
public class QAsnGetShelfInfoReq extends BaseFStruct {
	public int neID;

	public QAsnIntList shelfList = new QAsnIntList();

	@Optional(0)
	public QAsnShelfInfoTemplate attrTemplate;

	public QAsnGetShelfInfoReq() {
	}

	public QAsnGetShelfInfoReq(QAsnGetShelfInfoReq other) {
		copy(other);
	}
}
