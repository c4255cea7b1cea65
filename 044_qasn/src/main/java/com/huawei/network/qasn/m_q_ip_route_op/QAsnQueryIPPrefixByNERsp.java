/*
 * Returns an error-return result and an IP prefix info list; both fields begin as empty objects,
 * and the copy constructor loads another instance's contents.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询IP前缀列表响应
 */
@NiClass
public class QAsnQueryIPPrefixByNERsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnIPPrefixInfoList ipPrefixInfoList = new QAsnIPPrefixInfoList();

	public QAsnQueryIPPrefixByNERsp() {
	}

	public QAsnQueryIPPrefixByNERsp(QAsnQueryIPPrefixByNERsp other) {
		copy(other);
	}
}
