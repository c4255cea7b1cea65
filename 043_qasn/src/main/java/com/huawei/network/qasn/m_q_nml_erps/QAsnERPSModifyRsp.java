/*
 * Response returning the overall result and the ERPS detail list, the same list type the modify
 * request carries; both fields start as fresh empty objects.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改ERPS实例响应：结果及ERPS实例详情列表
 */
@NiClass
public class QAsnERPSModifyRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnERPSDetailList erpsList = new QAsnERPSDetailList();

	public QAsnERPSModifyRsp() {
	}

	public QAsnERPSModifyRsp(QAsnERPSModifyRsp other) {
		copy(other);
	}
}
