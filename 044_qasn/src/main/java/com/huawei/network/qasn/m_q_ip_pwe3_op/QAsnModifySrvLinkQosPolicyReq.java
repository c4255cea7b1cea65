/*
 * Request to change the QoS policy of service links, carrying the link list and an optional task
 * flag; the copy constructor uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyLinkQosPolicyList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 修改业务连接QoS策略请求
 */
@NiClass
public class QAsnModifySrvLinkQosPolicyReq extends BaseFStruct {
	public QAsnModifyLinkQosPolicyList linkList = new QAsnModifyLinkQosPolicyList();
	/**
	 * Optional with index 0 and left null unless a caller sets it, unlike the link list, which
	 * starts empty.
	 */
	@Optional(0) public byte[] poTaskFlag;

	public QAsnModifySrvLinkQosPolicyReq() {
	}

	public QAsnModifySrvLinkQosPolicyReq(QAsnModifySrvLinkQosPolicyReq other) {
		copy(other);
	}
}
