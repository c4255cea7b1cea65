/*
 * Response structure with a QAsnSingleReturn result and one IP prefix info object rather than a
 * list; both begin as empty objects, copied from another instance by the second constructor.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改IP前缀列表响应
 */
@NiClass
public class QAsnModifyIPPrefixRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnIPPrefixInfo ipPrefixInfo = new QAsnIPPrefixInfo();

	public QAsnModifyIPPrefixRsp() {
	}

	public QAsnModifyIPPrefixRsp(QAsnModifyIPPrefixRsp other) {
		copy(other);
	}
}
