/*
 * Response body with the NE time result list and an error-info result, both starting empty. A copy
 * is built from another response through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SetNESyncInfoRsp message.
 */
@NiClass
public class QAsnSetNESyncInfoRsp extends BaseFStruct {
	public QAsnNETimeResultList neTimeList = new QAsnNETimeResultList();

	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnSetNESyncInfoRsp() {
	}

	public QAsnSetNESyncInfoRsp(QAsnSetNESyncInfoRsp other) {
		copy(other);
	}
}
