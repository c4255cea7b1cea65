/*
 * Returns the error-info result of a BGP session query with the peer session list; the copy
 * constructor fills a new response from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询BGP会话响应
 */
@NiClass
public class QAsnGetBgpSessionRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnBgpPeerList peerSessionList = new QAsnBgpPeerList();

	public QAsnGetBgpSessionRsp() {
	}

	public QAsnGetBgpSessionRsp(QAsnGetBgpSessionRsp other) {
		copy(other);
	}
}
