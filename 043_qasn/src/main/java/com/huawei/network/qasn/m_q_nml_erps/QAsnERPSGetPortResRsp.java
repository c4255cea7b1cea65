/*
 * Response holding the overall result and a list of QAsnErpsPortInfo entries, the element type of
 * QAsnErpsPortInfoList; both fields start as empty objects.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询可用于ERPS的端口响应：结果及端口列表
 */
@NiClass
public class QAsnERPSGetPortResRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnErpsPortInfoList portIndexList = new QAsnErpsPortInfoList();

	public QAsnERPSGetPortResRsp() {
	}

	public QAsnERPSGetPortResRsp(QAsnERPSGetPortResRsp other) {
		copy(other);
	}
}
