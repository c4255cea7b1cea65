/*
 * Pairs one member interface's resource ID with the aggregate interface it belongs to. Both
 * members start non-null, and the copy constructor delegates to the base class's copy.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 成员接口及其所属的聚合接口
 */
@NiClass
public class QAsnMebIfAggrIfInfo extends BaseFStruct {
	public QAsnUniResID memberIf = new QAsnUniResID();
	public QAsnAggIf aggrIf = new QAsnAggIf();

	public QAsnMebIfAggrIfInfo() {
	}

	public QAsnMebIfAggrIfInfo(QAsnMebIfAggrIfInfo other) {
		copy(other);
	}
}
