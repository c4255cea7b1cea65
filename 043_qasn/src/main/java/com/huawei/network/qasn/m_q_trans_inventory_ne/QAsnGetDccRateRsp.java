/*
 * Response body pairing an error-info result with a DCC rate list. Both start as empty instances,
 * and the copy constructor fills them from other through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询DCC速率响应
 */
@NiClass
public class QAsnGetDccRateRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnDccRateList dccRateList = new QAsnDccRateList();

	public QAsnGetDccRateRsp() {
	}

	public QAsnGetDccRateRsp(QAsnGetDccRateRsp other) {
		copy(other);
	}
}
