/*
 * Request structure carrying a QAsnUniResIDList, which starts empty and non-null; the copy
 * constructor populates a new instance from another.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除路由策略请求
 */
@NiClass
public class QAsnDeleteRoutePolicyReq extends BaseFStruct {
	public QAsnUniResIDList lstRoutePolicyKey = new QAsnUniResIDList();

	public QAsnDeleteRoutePolicyReq() {
	}

	public QAsnDeleteRoutePolicyReq(QAsnDeleteRoutePolicyReq other) {
		copy(other);
	}
}
