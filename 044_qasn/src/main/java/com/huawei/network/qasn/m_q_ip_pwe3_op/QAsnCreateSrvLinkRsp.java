/*
 * Response to creating a service link, carrying a result record and a service forwarding table
 * list. Both start as empty objects. The copy constructor passes the other response to the
 * inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnSrvFwrdTblList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建业务连接响应：结果及转发表
 */
@NiClass
public class QAsnCreateSrvLinkRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnSrvFwrdTblList srvFwrdTblList = new QAsnSrvFwrdTblList();

	public QAsnCreateSrvLinkRsp() {
	}

	public QAsnCreateSrvLinkRsp(QAsnCreateSrvLinkRsp other) {
		copy(other);
	}
}
