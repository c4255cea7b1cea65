/*
 * Query condition pairing an NE ID, which is -1 until set, with a route policy name kept as raw
 * bytes that start as an empty array rather than null.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_model;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按名称查询路由策略的条件
 */
@NiClass
public class QAsnQueryRoutePolicyByName extends BaseFStruct {
	public int neID = -1;
	public byte[] routePolicyName = new byte[0];

	public QAsnQueryRoutePolicyByName() {
	}

	public QAsnQueryRoutePolicyByName(QAsnQueryRoutePolicyByName other) {
		copy(other);
	}
}
