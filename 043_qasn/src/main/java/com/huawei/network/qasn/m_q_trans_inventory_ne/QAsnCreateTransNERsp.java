/*
 * Response body with an NE info list and an error-info return. Both fields start as empty
 * instances, so callers can fill them directly.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建传送网元响应（北向）：创建成功的网元信息及错误信息
 */
@NiClass
public class QAsnCreateTransNERsp extends BaseFStruct {
	public QAsnNEInfoList neInfoList = new QAsnNEInfoList();
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

	public QAsnCreateTransNERsp() {
	}

	/**
	 * Takes its content from other through the inherited copy.
	 */
	public QAsnCreateTransNERsp(QAsnCreateTransNERsp other) {
		copy(other);
	}
}
