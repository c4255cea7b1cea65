/*
 * Request object with one public list field, created empty so it starts non-null; the copy
 * constructor fills it through the inherited copy(other).
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOptiPowerDisplayInfoReq message.
 */
@NiClass
public class QAsnGetOptiPowerDisplayInfoReq extends BaseFStruct {
	public QAsnOptiPowerPortInfoList portInfoList = new QAsnOptiPowerPortInfoList();

	public QAsnGetOptiPowerDisplayInfoReq() {
	}

	public QAsnGetOptiPowerDisplayInfoReq(QAsnGetOptiPowerDisplayInfoReq other) {
		copy(other);
	}
}
