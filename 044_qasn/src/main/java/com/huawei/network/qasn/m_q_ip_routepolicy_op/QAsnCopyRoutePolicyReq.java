/*
 * Request structure carrying a list of route policy records, which starts empty and non-null; the
 * copy constructor fills a new instance from another.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_op;

import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 复制路由策略请求
 */
@NiClass
public class QAsnCopyRoutePolicyReq extends BaseFStruct {
	public QAsnRoutePolicyInfoList lstroutepolicy = new QAsnRoutePolicyInfoList();

	public QAsnCopyRoutePolicyReq() {
	}

	public QAsnCopyRoutePolicyReq(QAsnCopyRoutePolicyReq other) {
		copy(other);
	}
}
