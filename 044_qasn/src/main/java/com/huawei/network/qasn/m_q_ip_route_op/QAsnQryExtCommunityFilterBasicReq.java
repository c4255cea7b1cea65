/*
 * Holds a list of extended community filter name-index entries, initialised empty so it is never
 * null on a new instance; the copy constructor fills it from another instance.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterNameIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询扩展团体属性过滤器请求
 */
@NiClass
public class QAsnQryExtCommunityFilterBasicReq extends BaseFStruct {
	public QAsnExtCommunityFilterNameIndexList lstExtCmtyFilterNameIdx = new QAsnExtCommunityFilterNameIndexList();

	public QAsnQryExtCommunityFilterBasicReq() {
	}

	public QAsnQryExtCommunityFilterBasicReq(QAsnQryExtCommunityFilterBasicReq other) {
		copy(other);
	}
}
