/*
 * Request carrying a list of protection groups, each holding base info and parameters; the list
 * starts empty.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * LMSP保护组列表请求（删除保护组也用它）
 */
@NiClass
public class QAsnCreateLMSPReq extends BaseFStruct {
	public QAsnLMSPInfoList pglist = new QAsnLMSPInfoList();

	public QAsnCreateLMSPReq() {
	}

	public QAsnCreateLMSPReq(QAsnCreateLMSPReq other) {
		copy(other);
	}
}
