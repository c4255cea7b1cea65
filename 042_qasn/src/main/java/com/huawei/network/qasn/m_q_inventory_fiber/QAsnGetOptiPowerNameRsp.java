/*
 * Response object pairing an error-return result with the list in portsAndNames. Both start as
 * fresh empty instances, and the copy constructor fills them through the inherited copy(other).
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOptiPowerNameRsp message.
 */
@NiClass
public class QAsnGetOptiPowerNameRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnOptiPowerNameAndPortInfoList portsAndNames = new QAsnOptiPowerNameAndPortInfoList();

	public QAsnGetOptiPowerNameRsp() {
	}

	public QAsnGetOptiPowerNameRsp(QAsnGetOptiPowerNameRsp other) {
		copy(other);
	}
}
