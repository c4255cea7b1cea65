/*
 * Returns an error-return result and a list of extended community filter basic info entries; both
 * start as empty objects, and the copy constructor fills a new instance from another.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterBasicInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询扩展团体属性过滤器响应
 */
@NiClass
public class QAsnQryExtCommunityFilterBasicByNERsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnExtCommunityFilterBasicInfoList extCmtyFilerBasicInfoList = new QAsnExtCommunityFilterBasicInfoList();

	public QAsnQryExtCommunityFilterBasicByNERsp() {
	}

	public QAsnQryExtCommunityFilterBasicByNERsp(QAsnQryExtCommunityFilterBasicByNERsp other) {
		copy(other);
	}
}
