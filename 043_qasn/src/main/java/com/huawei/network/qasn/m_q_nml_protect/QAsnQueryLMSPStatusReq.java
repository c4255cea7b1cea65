/*
 * Request naming the groups to query with base info records, not full QAsnLMSPInfo entries; the
 * list starts empty.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询LMSP保护组状态请求
 */
@NiClass
public class QAsnQueryLMSPStatusReq extends BaseFStruct {
	public QAsnLMSPBaseInfoList pgInfoList = new QAsnLMSPBaseInfoList();

	public QAsnQueryLMSPStatusReq() {
	}

	public QAsnQueryLMSPStatusReq(QAsnQueryLMSPStatusReq other) {
		copy(other);
	}
}
