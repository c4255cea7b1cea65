/*
 * Response holding a single QAsnErrInfoReturn, allocated at construction so errorInfo is non-null
 * on a new instance; the copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除网元响应（北向）：错误信息（result 0 全部成功，1 全部失败，2 部分成功）
 */
@NiClass
public class QAsnDeleteNERsp extends BaseFStruct {
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

	public QAsnDeleteNERsp() {
	}

	public QAsnDeleteNERsp(QAsnDeleteNERsp other) {
		copy(other);
	}
}
