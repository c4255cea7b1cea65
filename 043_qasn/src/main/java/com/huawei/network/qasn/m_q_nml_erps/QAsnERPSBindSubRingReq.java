/*
 * Request that carries an ERPS binding list, created empty so callers can add entries. The copy
 * constructor fills this request from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 绑定子环请求
 */
@NiClass
public class QAsnERPSBindSubRingReq extends BaseFStruct {
	public QAsnERPSBindingList erpsBindingList = new QAsnERPSBindingList();

	public QAsnERPSBindSubRingReq() {
	}

	public QAsnERPSBindSubRingReq(QAsnERPSBindSubRingReq other) {
		copy(other);
	}
}
