/*
 * Reply to the port-by-IP query. It reports a single return result rather than error info,
 * followed by the port and IP address pairs. Both start empty, and the copy constructor uses the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortAndIPAddrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按IP地址查询端口响应：结果及端口与IP地址
 */
@NiClass
public class QAsnGetPortByIPAddrRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnPortAndIPAddrList portIPAddrList = new QAsnPortAndIPAddrList();

	public QAsnGetPortByIPAddrRsp() {
	}

	public QAsnGetPortByIPAddrRsp(QAsnGetPortByIPAddrRsp other) {
		copy(other);
	}
}
