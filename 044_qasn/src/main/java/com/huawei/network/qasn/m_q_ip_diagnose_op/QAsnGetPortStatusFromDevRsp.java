/*
 * Response pairing an error-info result with the list of port states read from a device. The copy
 * constructor fills a new instance from another through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 从设备查询端口状态响应：结果及各端口状态
 */
@NiClass
public class QAsnGetPortStatusFromDevRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnPortStatusList lstPortStatus = new QAsnPortStatusList();

	public QAsnGetPortStatusFromDevRsp() {
	}

	public QAsnGetPortStatusFromDevRsp(QAsnGetPortStatusFromDevRsp other) {
		copy(other);
	}
}
