/*
 * Pairs a port's OAM status with the single-return result of the query that produced it. It
 * declares fields only, and its copy constructor delegates to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortOAMStatus;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 端口状态：OAM状态及查询结果
 */
@NiClass
public class QAsnPortStatus extends BaseFStruct {
	public QAsnPortOAMStatus portOAMStatus = new QAsnPortOAMStatus();
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnPortStatus() {
	}

	public QAsnPortStatus(QAsnPortStatus other) {
		copy(other);
	}
}
