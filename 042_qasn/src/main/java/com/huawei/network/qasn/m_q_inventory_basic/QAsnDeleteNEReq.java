/*
 * Request naming the NEs to delete in a QAsnNEIDList, which is allocated at construction so a new
 * request starts with an empty list.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除网元请求（北向）：要删除的网元ID列表
 */
@NiClass
public class QAsnDeleteNEReq extends BaseFStruct {
	public QAsnNEIDList neIDList = new QAsnNEIDList();

	public QAsnDeleteNEReq() {
	}

	public QAsnDeleteNEReq(QAsnDeleteNEReq other) {
		copy(other);
	}
}
