/*
 * Request naming protection groups by a unique resource ID list rather than by network element;
 * the list starts empty, and only base info is returned.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按资源标识查询LMSP保护组基本信息请求
 */
@NiClass
public class QAsnGetLMSPBaseInfoReq extends BaseFStruct {
	public QAsnUniResIDList lstLMSPKey = new QAsnUniResIDList();

	public QAsnGetLMSPBaseInfoReq() {
	}

	public QAsnGetLMSPBaseInfoReq(QAsnGetLMSPBaseInfoReq other) {
		copy(other);
	}
}
