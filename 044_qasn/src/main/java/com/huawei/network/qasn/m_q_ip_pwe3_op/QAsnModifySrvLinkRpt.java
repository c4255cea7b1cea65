/*
 * Report of modified service link forwarding tables; it carries no result field, only the table
 * list, which starts empty.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnSrvFwrdTblList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 业务连接修改上报
 */
@NiClass
public class QAsnModifySrvLinkRpt extends BaseFStruct {
	public QAsnSrvFwrdTblList fwrdTblList = new QAsnSrvFwrdTblList();

	public QAsnModifySrvLinkRpt() {
	}

	public QAsnModifySrvLinkRpt(QAsnModifySrvLinkRpt other) {
		copy(other);
	}
}
