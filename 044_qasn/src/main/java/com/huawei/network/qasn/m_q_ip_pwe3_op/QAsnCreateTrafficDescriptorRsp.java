/*
 * Carries the reply to a traffic descriptor creation: an error-info result and the descriptor
 * details, both created empty so a fresh instance has no null members.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建流量描述符响应：结果及流量描述符
 */
@NiClass
public class QAsnCreateTrafficDescriptorRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnTrafficDescriptorInfo tdInfo = new QAsnTrafficDescriptorInfo();

	public QAsnCreateTrafficDescriptorRsp() {
	}

	/**
	 * Fills this instance from other through the inherited copy.
	 */
	public QAsnCreateTrafficDescriptorRsp(QAsnCreateTrafficDescriptorRsp other) {
		copy(other);
	}
}
