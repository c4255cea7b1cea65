/*
 * Request naming network elements by an ID list; the list starts empty, and the copy constructor
 * fills this instance through the base copy.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询可用于ERPS的端口请求
 */
@NiClass
public class QAsnERPSGetPortResReq extends BaseFStruct {
	public QAsnNEIDList neIDList = new QAsnNEIDList();

	public QAsnERPSGetPortResReq() {
	}

	public QAsnERPSGetPortResReq(QAsnERPSGetPortResReq other) {
		copy(other);
	}
}
