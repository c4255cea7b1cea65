/*
 * Response body with an error-info result and an OTN port service range list, both created empty.
 * The copy constructor takes them from another response through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询OTN端口业务范围响应
 */
@NiClass
public class QAsnGetOTNServiceRangeRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();
	public QAsnOTNPortServiceRangeList portServiceRangeList = new QAsnOTNPortServiceRangeList();

	public QAsnGetOTNServiceRangeRsp() {
	}

	public QAsnGetOTNServiceRangeRsp(QAsnGetOTNServiceRangeRsp other) {
		copy(other);
	}
}
