/*
 * Wraps a base info record and a parameter record, both created empty, so a new entry holds
 * neither as null.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * LMSP保护组：基本信息及参数
 */
@NiClass
public class QAsnLMSPInfo extends BaseFStruct {
	public QAsnLMSPBaseInfo pgInfo = new QAsnLMSPBaseInfo();
	public QAsnLMSPPara pgPara = new QAsnLMSPPara();

	public QAsnLMSPInfo() {
	}

	public QAsnLMSPInfo(QAsnLMSPInfo other) {
		copy(other);
	}
}
