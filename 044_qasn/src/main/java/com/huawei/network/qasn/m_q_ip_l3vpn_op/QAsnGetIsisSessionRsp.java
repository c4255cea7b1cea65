/*
 * Returns the error-info result of an IS-IS session query with the IS-IS CTP neighbour list; the
 * copy constructor fills a new response from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIsisCtpList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询IS-IS会话响应
 */
@NiClass
public class QAsnGetIsisSessionRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnIsisCtpList isisNbrList = new QAsnIsisCtpList();

	public QAsnGetIsisSessionRsp() {
	}

	public QAsnGetIsisSessionRsp(QAsnGetIsisSessionRsp other) {
		copy(other);
	}
}
