/*
 * Response holding the overall result and the detail list, the same QAsnERPSDetailList type the
 * modify request and response use; both fields start as empty objects.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询ERPS实例详细信息响应：结果及详细信息列表
 */
@NiClass
public class QAsnGetERPSInsDetailsRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnERPSDetailList erpsDetailList = new QAsnERPSDetailList();

	public QAsnGetERPSInsDetailsRsp() {
	}

	public QAsnGetERPSInsDetailsRsp(QAsnGetERPSInsDetailsRsp other) {
		copy(other);
	}
}
