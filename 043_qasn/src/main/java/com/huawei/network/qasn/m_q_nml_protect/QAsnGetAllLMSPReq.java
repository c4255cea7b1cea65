/*
 * Request listing network element IDs whose protection groups are wanted; the list starts empty
 * and the copy constructor fills it through the base copy.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询所有LMSP保护组请求
 */
@NiClass
public class QAsnGetAllLMSPReq extends BaseFStruct {
	public QAsnNEIDList neIDList = new QAsnNEIDList();

	public QAsnGetAllLMSPReq() {
	}

	public QAsnGetAllLMSPReq(QAsnGetAllLMSPReq other) {
		copy(other);
	}
}
