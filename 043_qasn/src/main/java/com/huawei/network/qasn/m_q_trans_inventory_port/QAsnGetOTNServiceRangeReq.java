/*
 * Request body holding the port index list to query, created empty. The copy constructor fills it
 * from another request through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询OTN端口业务范围请求
 */
@NiClass
public class QAsnGetOTNServiceRangeReq extends BaseFStruct {
	public QAsnPortIndexList portList = new QAsnPortIndexList();

	public QAsnGetOTNServiceRangeReq() {
	}

	public QAsnGetOTNServiceRangeReq(QAsnGetOTNServiceRangeReq other) {
		copy(other);
	}
}
