/*
 * Reply to a service link QoS policy change: an error-info result plus the link QoS policy list.
 * Both start as empty instances, and the copy constructor fills this object through the inherited
 * copy.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyLinkQosPolicyList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改业务连接QoS策略响应：结果及连接的QoS策略
 */
@NiClass
public class QAsnModifySrvLinkQosPolicyRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnModifyLinkQosPolicyList linkQosPolicyList = new QAsnModifyLinkQosPolicyList();

	public QAsnModifySrvLinkQosPolicyRsp() {
	}

	public QAsnModifySrvLinkQosPolicyRsp(QAsnModifySrvLinkQosPolicyRsp other) {
		copy(other);
	}
}
