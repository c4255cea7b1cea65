/*
 * Request for ports by IP address. Each entry pairs a network element with an IP address, and the
 * list starts empty.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_interface_model.QAsnNEAndIPAddrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按IP地址查询端口请求
 */
@NiClass
public class QAsnGetPortByIPAddrReq extends BaseFStruct {
	public QAsnNEAndIPAddrList neIPAddrList = new QAsnNEAndIPAddrList();

	public QAsnGetPortByIPAddrReq() {
	}

	public QAsnGetPortByIPAddrReq(QAsnGetPortByIPAddrReq other) {
		copy(other);
	}
}
