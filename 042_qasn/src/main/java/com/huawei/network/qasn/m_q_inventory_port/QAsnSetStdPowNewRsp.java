/*
 * Response message with an error-info return and a power port list that may be left out.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * SetStdPowNewRsp message.
 */
@NiClass
public class QAsnSetStdPowNewRsp extends BaseFStruct {
	public QAsnErrInfoReturn errList = new QAsnErrInfoReturn();

	/**
	 * Marked optional with index 0; unlike errList it starts null, so callers must check it before
	 * use.
	 */
	@Optional(0)
	public QAsnPowerPortList portInfoList;

	public QAsnSetStdPowNewRsp() {
	}

	public QAsnSetStdPowNewRsp(QAsnSetStdPowNewRsp other) {
		copy(other);
	}
}
