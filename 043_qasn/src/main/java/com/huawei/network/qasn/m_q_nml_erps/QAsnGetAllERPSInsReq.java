/*
 * Request listing the network element IDs to query; a new instance holds an empty list, and the
 * copy constructor fills it through the base copy.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询所有ERPS实例请求
 */
@NiClass
public class QAsnGetAllERPSInsReq extends BaseFStruct {
	public QAsnNEIDList neIDList = new QAsnNEIDList();

	public QAsnGetAllERPSInsReq() {
	}

	public QAsnGetAllERPSInsReq(QAsnGetAllERPSInsReq other) {
		copy(other);
	}
}
