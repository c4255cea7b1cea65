/*
 * Response structure that carries only an error-return result, created empty and non-null; the
 * second constructor copies another instance through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除扩展团体属性过滤器响应
 */
@NiClass
public class QAsnDeleteExtCommunityFilterBasicRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnDeleteExtCommunityFilterBasicRsp() {
	}

	public QAsnDeleteExtCommunityFilterBasicRsp(QAsnDeleteExtCommunityFilterBasicRsp other) {
		copy(other);
	}
}
