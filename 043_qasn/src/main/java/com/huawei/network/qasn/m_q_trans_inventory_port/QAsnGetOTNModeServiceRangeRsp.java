/*
 * Response body with an error-info result and an OTN port mode service range list. Both start as
 * empty instances, and the copy constructor takes them from other through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询OTN端口各模式业务范围响应
 */
@NiClass
public class QAsnGetOTNModeServiceRangeRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();
	public QAsnOTNPortModeServiceRangeList portModeServiceRangeList = new QAsnOTNPortModeServiceRangeList();

	public QAsnGetOTNModeServiceRangeRsp() {
	}

	public QAsnGetOTNModeServiceRangeRsp(QAsnGetOTNModeServiceRangeRsp other) {
		copy(other);
	}
}
