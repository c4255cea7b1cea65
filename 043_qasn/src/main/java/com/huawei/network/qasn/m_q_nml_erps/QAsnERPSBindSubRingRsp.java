/*
 * Response that pairs a result status with an ERPS binding list. Both fields start as empty
 * objects, and the copy constructor fills this instance from another response through the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 绑定子环响应：结果及各绑定
 */
@NiClass
public class QAsnERPSBindSubRingRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnERPSBindingList erpsBindingList = new QAsnERPSBindingList();

	public QAsnERPSBindSubRingRsp() {
	}

	public QAsnERPSBindSubRingRsp(QAsnERPSBindSubRingRsp other) {
		copy(other);
	}
}
