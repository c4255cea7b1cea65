/*
 * Response pairing a QAsnErrInfoReturn result with the shelves found in a QAsnShelfInfoList; both
 * are created at construction, so a new response has a non-null, empty list.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetShelfInfoRsp message.
 */
@NiClass
public class QAsnGetShelfInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnShelfInfoList shelfInfoList = new QAsnShelfInfoList();

	public QAsnGetShelfInfoRsp() {
	}

	public QAsnGetShelfInfoRsp(QAsnGetShelfInfoRsp other) {
		copy(other);
	}
}
