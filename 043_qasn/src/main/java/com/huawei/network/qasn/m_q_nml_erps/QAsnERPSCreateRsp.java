/*
 * Response pairing an operation result with an ERPS instance list; both fields start as fresh
 * empty objects, so neither is null on a new instance.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建ERPS实例响应：结果及实例列表
 */
@NiClass
public class QAsnERPSCreateRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnERPSInfoList erpsList = new QAsnERPSInfoList();

	public QAsnERPSCreateRsp() {
	}

	public QAsnERPSCreateRsp(QAsnERPSCreateRsp other) {
		copy(other);
	}
}
