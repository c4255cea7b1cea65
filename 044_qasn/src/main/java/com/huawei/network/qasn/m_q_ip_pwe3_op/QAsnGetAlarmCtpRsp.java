/*
 * Reply to the alarm CTP query, pairing the error-info result with the alarm CTP list; both start
 * as empty instances, and the copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnAlarmCtpList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询告警CTP响应：结果及告警CTP
 */
@NiClass
public class QAsnGetAlarmCtpRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnAlarmCtpList alarmCtpList = new QAsnAlarmCtpList();

	public QAsnGetAlarmCtpRsp() {
	}

	public QAsnGetAlarmCtpRsp(QAsnGetAlarmCtpRsp other) {
		copy(other);
	}
}
