/*
 * Message body pairing an error-info return with a CP info list. Both fields are created empty, so
 * a fresh instance never holds null fields.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * CreateCPRsp message.
 */
@NiClass
public class QAsnCreateCPRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnCPInfoList cpInfoList = new QAsnCPInfoList();

	public QAsnCreateCPRsp() {
	}

	/**
	 * Fills this instance from other through the inherited copy.
	 */
	public QAsnCreateCPRsp(QAsnCreateCPRsp other) {
		copy(other);
	}
}
