/*
 * Response body pairing an error-info result with an OTN port current service list. Both are
 * created empty, and the copy constructor fills them from other through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOTNCurrServiceRsp message.
 */
@NiClass
public class QAsnGetOTNCurrServiceRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();

	public QAsnOTNPortCurrServiceList portCurrServiceList = new QAsnOTNPortCurrServiceList();

	public QAsnGetOTNCurrServiceRsp() {
	}

	public QAsnGetOTNCurrServiceRsp(QAsnGetOTNCurrServiceRsp other) {
		copy(other);
	}
}
