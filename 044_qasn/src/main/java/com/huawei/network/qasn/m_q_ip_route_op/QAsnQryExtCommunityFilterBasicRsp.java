/*
 * Response structure returning an error-return result and a list of extended community filter
 * basic info entries, the same field types as the by-NE query response; both fields start as empty
 * objects.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterBasicInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询扩展团体属性过滤器响应
 */
@NiClass
public class QAsnQryExtCommunityFilterBasicRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnExtCommunityFilterBasicInfoList extCmtyFilterBasicInfoList = new QAsnExtCommunityFilterBasicInfoList();

	public QAsnQryExtCommunityFilterBasicRsp() {
	}

	public QAsnQryExtCommunityFilterBasicRsp(QAsnQryExtCommunityFilterBasicRsp other) {
		copy(other);
	}
}
