/*
 * Request for shelf info keyed by the entries of neIDIndexs, a QAsnShelfIndexList; the optional
 * QAsnShelfInfoTemplate at index 0 starts null, while the list starts empty.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfoTemplate;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * GetShelfInfoByNeReq message.
 */
@NiClass
public class QAsnGetShelfInfoByNeReq extends BaseFStruct {
	public QAsnShelfIndexList neIDIndexs = new QAsnShelfIndexList();

	@Optional(0)
	public QAsnShelfInfoTemplate attrTemplate;

	public QAsnGetShelfInfoByNeReq() {
	}

	public QAsnGetShelfInfoByNeReq(QAsnGetShelfInfoByNeReq other) {
		copy(other);
	}
}
