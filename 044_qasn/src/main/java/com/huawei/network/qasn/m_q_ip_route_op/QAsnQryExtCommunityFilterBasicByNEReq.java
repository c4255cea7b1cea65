/*
 * Request structure carrying a list of NE IDs, which starts empty and non-null; the second
 * constructor populates a new instance from another via copy.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询扩展团体属性过滤器请求
 */
@NiClass
public class QAsnQryExtCommunityFilterBasicByNEReq extends BaseFStruct {
	public QAsnNEIDList neIDList = new QAsnNEIDList();

	public QAsnQryExtCommunityFilterBasicByNEReq() {
	}

	public QAsnQryExtCommunityFilterBasicByNEReq(QAsnQryExtCommunityFilterBasicByNEReq other) {
		copy(other);
	}
}
