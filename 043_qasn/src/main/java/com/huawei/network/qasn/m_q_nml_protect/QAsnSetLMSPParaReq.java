/*
 * Request carrying full group entries plus an optional attribute template, null on a new instance;
 * when present, the template marks which parameters are meant to change.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 修改LMSP保护组参数请求
 */
@NiClass
public class QAsnSetLMSPParaReq extends BaseFStruct {
	public QAsnLMSPInfoList pgInfoList = new QAsnLMSPInfoList();
	@Optional(0) public QAsnLMSPTemplate attrTemplate;

	public QAsnSetLMSPParaReq() {
	}

	public QAsnSetLMSPParaReq(QAsnSetLMSPParaReq other) {
		copy(other);
	}
}
