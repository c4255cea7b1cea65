/*
 * Pairs one CTP resource ID with a list of further CTP resource IDs. Both start non-null, and the
 * copy constructor fills the new instance through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 告警CTP：CTP及其告警相关的CTP
 */
@NiClass
public class QAsnAlarmCtp extends BaseFStruct {
	public QAsnUniResID ctpKey = new QAsnUniResID();
	public QAsnUniResIDList alarmCtpkeyList = new QAsnUniResIDList();

	public QAsnAlarmCtp() {
	}

	public QAsnAlarmCtp(QAsnAlarmCtp other) {
		copy(other);
	}
}
