/*
 * Names one BGP instance by its key and lists the peer addresses to query; the copy constructor
 * fills a new request from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询BGP会话请求
 */
@NiClass
public class QAsnGetBgpSessionReq extends BaseFStruct {
	public QAsnUniResID bgpInstKey = new QAsnUniResID();
	public QAsnStrList peerAddressList = new QAsnStrList();

	public QAsnGetBgpSessionReq() {
	}

	public QAsnGetBgpSessionReq(QAsnGetBgpSessionReq other) {
		copy(other);
	}
}
