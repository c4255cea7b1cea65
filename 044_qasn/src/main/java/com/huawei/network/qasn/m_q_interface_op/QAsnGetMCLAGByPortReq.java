/*
 * Request for MC-LAG by port, carrying the ports as a list of unified resource IDs that starts
 * empty.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按端口查询 MC-LAG 请求：端口列表
 */
@NiClass
public class QAsnGetMCLAGByPortReq extends BaseFStruct {
	public QAsnUniResIDList lstPort = new QAsnUniResIDList();

	public QAsnGetMCLAGByPortReq() {
	}

	public QAsnGetMCLAGByPortReq(QAsnGetMCLAGByPortReq other) {
		copy(other);
	}
}
