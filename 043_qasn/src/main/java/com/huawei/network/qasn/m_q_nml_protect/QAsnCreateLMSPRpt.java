/*
 * Report carrying protection group entries of the same QAsnLMSPInfo type as the create request;
 * the field is named pgList here rather than pglist.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * LMSP保护组创建/删除上报
 */
@NiClass
public class QAsnCreateLMSPRpt extends BaseFStruct {
	public QAsnLMSPInfoList pgList = new QAsnLMSPInfoList();

	public QAsnCreateLMSPRpt() {
	}

	public QAsnCreateLMSPRpt(QAsnCreateLMSPRpt other) {
		copy(other);
	}
}
