/*
 * Response object pairing an error-return result with a list in resName. Both fields start as
 * fresh empty instances, and the copy constructor fills them through the inherited copy(other).
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOptiPowerDisplayInfoRsp message.
 */
@NiClass
public class QAsnGetOptiPowerDisplayInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnOptiPowerResNameInfoList resName = new QAsnOptiPowerResNameInfoList();

	public QAsnGetOptiPowerDisplayInfoRsp() {
	}

	public QAsnGetOptiPowerDisplayInfoRsp(QAsnGetOptiPowerDisplayInfoRsp other) {
		copy(other);
	}
}
