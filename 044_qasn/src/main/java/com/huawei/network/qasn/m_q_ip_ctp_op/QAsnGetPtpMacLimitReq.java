/*
 * Request naming the ports to query by a list of resource IDs, which starts empty; the copy
 * constructor hands filling to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询端口MAC地址学习限制请求
 */
@NiClass
public class QAsnGetPtpMacLimitReq extends BaseFStruct {
	public QAsnUniResIDList uniResIDList = new QAsnUniResIDList();

	public QAsnGetPtpMacLimitReq() {
	}

	public QAsnGetPtpMacLimitReq(QAsnGetPtpMacLimitReq other) {
		copy(other);
	}
}
