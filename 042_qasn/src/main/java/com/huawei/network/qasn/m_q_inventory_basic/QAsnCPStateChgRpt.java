/*
 * Report wrapping one QAsnCPStateList; the list is created at construction, so a new report holds
 * an empty, non-null list.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * CPStateChgRpt message.
 */
@NiClass
public class QAsnCPStateChgRpt extends BaseFStruct {
	public QAsnCPStateList cpStateList = new QAsnCPStateList();

	public QAsnCPStateChgRpt() {
	}

	public QAsnCPStateChgRpt(QAsnCPStateChgRpt other) {
		copy(other);
	}
}
