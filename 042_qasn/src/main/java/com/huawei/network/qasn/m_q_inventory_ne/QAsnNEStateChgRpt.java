/*
 * Report of NE state changes: a template of state attributes plus the state of each NE, both
 * created empty.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网元状态变化上报：状态列模板及各网元状态
 */
@NiClass
public class QAsnNEStateChgRpt extends BaseFStruct {
	public QAsnNEStateTemplate attrTemplate = new QAsnNEStateTemplate();
	public QAsnNEStateList neStateList = new QAsnNEStateList();

	public QAsnNEStateChgRpt() {
	}

	public QAsnNEStateChgRpt(QAsnNEStateChgRpt other) {
		copy(other);
	}
}
