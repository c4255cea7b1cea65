/*
 * Request pairing the group list with a single int APS state for the whole list, which reads 0 on
 * a new instance.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置LMSP保护组APS协议启停请求
 */
@NiClass
public class QAsnSetLMSPProApsReq extends BaseFStruct {
	public QAsnLMSPInfoList pgInfoList = new QAsnLMSPInfoList();
	public int proApsState;

	public QAsnSetLMSPProApsReq() {
	}

	public QAsnSetLMSPProApsReq(QAsnSetLMSPProApsReq other) {
		copy(other);
	}
}
