/*
 * Request body holding the list of NE IDs to query, created empty. The copy constructor takes its
 * content from another request through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询DCC速率请求
 */
@NiClass
public class QAsnGetDccRateReq extends BaseFStruct {
	public QAsnNEIDList neIDList = new QAsnNEIDList();

	public QAsnGetDccRateReq() {
	}

	public QAsnGetDccRateReq(QAsnGetDccRateReq other) {
		copy(other);
	}
}
