/*
 * Response holding the overall result and the ERPS instance list, the same QAsnERPSInfoList type
 * the create request and response carry; both start empty.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询所有ERPS实例响应：结果及实例列表
 */
@NiClass
public class QAsnGetAllERPSInsRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnERPSInfoList erpsInfoList = new QAsnERPSInfoList();

	public QAsnGetAllERPSInsRsp() {
	}

	public QAsnGetAllERPSInsRsp(QAsnGetAllERPSInsRsp other) {
		copy(other);
	}
}
