/*
 * Response that pairs an error-info result with the name of each NE; both fields start as empty
 * objects.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元名称响应：结果及各网元名称
 */
@NiClass
public class QAsnGetNeNameRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();
	public QAsnNeNameList neNameList = new QAsnNeNameList();

	public QAsnGetNeNameRsp() {
	}

	public QAsnGetNeNameRsp(QAsnGetNeNameRsp other) {
		// Fills this instance from other through the inherited copy method.
		copy(other);
	}
}
