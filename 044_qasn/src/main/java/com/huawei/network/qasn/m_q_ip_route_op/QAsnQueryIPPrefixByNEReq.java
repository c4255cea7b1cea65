/*
 * Request structure carrying a list of NE IDs, created empty and non-null; the copy constructor
 * fills a new instance from another.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询IP前缀列表请求
 */
@NiClass
public class QAsnQueryIPPrefixByNEReq extends BaseFStruct {
	public QAsnNEIDList neIDList = new QAsnNEIDList();

	public QAsnQueryIPPrefixByNEReq() {
	}

	public QAsnQueryIPPrefixByNEReq(QAsnQueryIPPrefixByNEReq other) {
		copy(other);
	}
}
