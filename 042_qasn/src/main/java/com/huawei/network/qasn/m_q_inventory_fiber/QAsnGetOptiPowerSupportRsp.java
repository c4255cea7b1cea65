/*
 * Response object with a result and two lists of the same type. Each list field gets its own
 * instance, so adding to supPortList never changes unsupPortList, and the copy constructor uses
 * the inherited copy(other).
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOptiPowerSupportRsp message.
 */
@NiClass
public class QAsnGetOptiPowerSupportRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnOptiPowerFiberPortInfoList supPortList = new QAsnOptiPowerFiberPortInfoList();

	public QAsnOptiPowerFiberPortInfoList unsupPortList = new QAsnOptiPowerFiberPortInfoList();

	public QAsnGetOptiPowerSupportRsp() {
	}

	public QAsnGetOptiPowerSupportRsp(QAsnGetOptiPowerSupportRsp other) {
		copy(other);
	}
}
