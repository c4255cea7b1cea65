/*
 * Request naming the CTPs whose alarms are queried, as a list of unique resource IDs that starts
 * empty rather than null.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询告警CTP请求
 */
@NiClass
public class QAsnGetAlarmCtpReq extends BaseFStruct {
	public QAsnUniResIDList ctpKeyList = new QAsnUniResIDList();

	public QAsnGetAlarmCtpReq() {
	}

	public QAsnGetAlarmCtpReq(QAsnGetAlarmCtpReq other) {
		copy(other);
	}
}
