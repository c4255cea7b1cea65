/*
 * Request carrying a list of full ERPS instance details, a different list type from the one the
 * create request uses.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改ERPS实例请求：ERPS实例详情列表
 */
@NiClass
public class QAsnERPSModifyReq extends BaseFStruct {
	public QAsnERPSDetailList erpsList = new QAsnERPSDetailList();

	public QAsnERPSModifyReq() {
	}

	public QAsnERPSModifyReq(QAsnERPSModifyReq other) {
		copy(other);
	}
}
