/*
 * Reply to a service link modification: an error-info result plus the forwarding table list. Both
 * start empty, and the copy constructor fills this object through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyFwrdTblList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改业务连接响应：结果及转发表
 */
@NiClass
public class QAsnModifySrvLinkRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnModifyFwrdTblList fwrdTblList = new QAsnModifyFwrdTblList();

	public QAsnModifySrvLinkRsp() {
	}

	public QAsnModifySrvLinkRsp(QAsnModifySrvLinkRsp other) {
		copy(other);
	}
}
