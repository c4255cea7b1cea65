/*
 * Response holding a single-return result and the IP address and description of each port, both
 * created empty with the object.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询端口IP地址和描述响应：结果及端口IP地址和描述
 */
@NiClass
public class QAsnGetPortIpAndDescRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnPortIpAndDescList portIpAndDescList = new QAsnPortIpAndDescList();

	public QAsnGetPortIpAndDescRsp() {
	}

	public QAsnGetPortIpAndDescRsp(QAsnGetPortIpAndDescRsp other) {
		copy(other);
	}
}
