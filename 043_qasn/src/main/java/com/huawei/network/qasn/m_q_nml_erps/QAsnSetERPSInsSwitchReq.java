/*
 * Request carrying a switch list plus an int user ID; userID is a primitive, so it reads 0 until
 * set rather than null.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ERPS实例倒换请求
 */
@NiClass
public class QAsnSetERPSInsSwitchReq extends BaseFStruct {
	public QAsnERPSSwitchList erpsSwitchList = new QAsnERPSSwitchList();
	// 操作用户
	public int userID;

	public QAsnSetERPSInsSwitchReq() {
	}

	public QAsnSetERPSInsSwitchReq(QAsnSetERPSInsSwitchReq other) {
		copy(other);
	}
}
