/*
 * Request object with a single list field, fiberPortList, created empty so it starts non-null; the
 * copy constructor uses the inherited copy(other).
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOptiPowerSupportReq message.
 */
@NiClass
public class QAsnGetOptiPowerSupportReq extends BaseFStruct {
	public QAsnOptiPowerFiberPortInfoList fiberPortList = new QAsnOptiPowerFiberPortInfoList();

	public QAsnGetOptiPowerSupportReq() {
	}

	public QAsnGetOptiPowerSupportReq(QAsnGetOptiPowerSupportReq other) {
		copy(other);
	}
}
