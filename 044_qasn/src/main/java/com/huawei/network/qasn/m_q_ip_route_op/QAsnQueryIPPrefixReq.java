/*
 * Holds a list of IP prefix name-index entries, which starts empty and non-null; the second
 * constructor copies from another instance.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixNameIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询IP前缀列表请求
 */
@NiClass
public class QAsnQueryIPPrefixReq extends BaseFStruct {
	public QAsnIPPrefixNameIndexList lstIpPrefixNameIndex = new QAsnIPPrefixNameIndexList();

	public QAsnQueryIPPrefixReq() {
	}

	public QAsnQueryIPPrefixReq(QAsnQueryIPPrefixReq other) {
		copy(other);
	}
}
