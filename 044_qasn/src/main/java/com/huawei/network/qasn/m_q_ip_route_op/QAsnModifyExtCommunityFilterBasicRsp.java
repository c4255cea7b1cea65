/*
 * Uses QAsnSingleReturn rather than QAsnErrInfoReturn for its result, alongside one extended
 * community filter basic info object instead of a list; both fields start as empty objects, and
 * the copy constructor fills from another instance.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterBasicInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改扩展团体属性过滤器响应
 */
@NiClass
public class QAsnModifyExtCommunityFilterBasicRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnExtCommunityFilterBasicInfo extCmtyFilerBasicInfo = new QAsnExtCommunityFilterBasicInfo();

	public QAsnModifyExtCommunityFilterBasicRsp() {
	}

	public QAsnModifyExtCommunityFilterBasicRsp(QAsnModifyExtCommunityFilterBasicRsp other) {
		copy(other);
	}
}
