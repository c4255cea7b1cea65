/*
 * Lists the keys of the IS-IS CTPs whose sessions are queried; the copy constructor fills a new
 * request from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询IS-IS会话请求
 */
@NiClass
public class QAsnGetIsisSessionReq extends BaseFStruct {
	public QAsnUniResIDList ctpKeyList = new QAsnUniResIDList();

	public QAsnGetIsisSessionReq() {
	}

	public QAsnGetIsisSessionReq(QAsnGetIsisSessionReq other) {
		copy(other);
	}
}
