/*
 * Request pairing an int switch type, 0 on a new instance, with the protection group list the
 * command is applied to.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * LMSP倒换命令请求：倒换类型及保护组列表
 */
@NiClass
public class QAsnActLMSPSwitchReq extends BaseFStruct {
	public int switchType;
	public QAsnLMSPInfoList pgInfoList = new QAsnLMSPInfoList();

	public QAsnActLMSPSwitchReq() {
	}

	public QAsnActLMSPSwitchReq(QAsnActLMSPSwitchReq other) {
		copy(other);
	}
}
