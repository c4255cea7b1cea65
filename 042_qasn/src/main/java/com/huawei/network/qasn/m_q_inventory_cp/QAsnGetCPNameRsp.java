/*
 * Response message holding an error record and a list of CP names, both created empty, so a new
 * instance has no null members.
 */
package com.huawei.network.qasn.m_q_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetCPNameRsp message.
 */
@NiClass
public class QAsnGetCPNameRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();

	public QAsnCPNameList cpNameList = new QAsnCPNameList();

	public QAsnGetCPNameRsp() {
	}

	public QAsnGetCPNameRsp(QAsnGetCPNameRsp other) {
		copy(other);
	}
}
