/*
 * Optional wrapper around a parameter template; pgPara is null on a new instance, so readers must
 * check it before use.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * LMSP保护组属性模板；由各设备适配器的SetPGPara按模板下发参数
 */
@NiClass
public class QAsnLMSPTemplate extends BaseFStruct {
	@Optional(0) public QAsnLMSPParaTemplate pgPara;

	public QAsnLMSPTemplate() {
	}

	public QAsnLMSPTemplate(QAsnLMSPTemplate other) {
		copy(other);
	}
}
