/*
 * Response returning the overall result and the switch list, the same QAsnERPSSwitchList type as
 * the request; it carries no user ID field.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ERPS实例倒换响应：结果及倒换列表
 */
@NiClass
public class QAsnSetERPSInsSwitchRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnERPSSwitchList erpsSwitchList = new QAsnERPSSwitchList();

	public QAsnSetERPSInsSwitchRsp() {
	}

	public QAsnSetERPSInsSwitchRsp(QAsnSetERPSInsSwitchRsp other) {
		copy(other);
	}
}
