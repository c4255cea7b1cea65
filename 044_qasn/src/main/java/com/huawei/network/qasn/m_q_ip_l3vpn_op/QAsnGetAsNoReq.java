/*
 * Carries the NE ID list of an AS number query; the copy constructor fills a new request from
 * another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元AS号请求
 */
@NiClass
public class QAsnGetAsNoReq extends BaseFStruct {
	public QAsnNEIDList neIDList = new QAsnNEIDList();

	public QAsnGetAsNoReq() {
	}

	public QAsnGetAsNoReq(QAsnGetAsNoReq other) {
		copy(other);
	}
}
