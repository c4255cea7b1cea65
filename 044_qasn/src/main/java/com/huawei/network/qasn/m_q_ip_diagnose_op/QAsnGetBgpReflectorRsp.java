/*
 * Response carrying an error-info result and the list of reflector network element IDs. It has no
 * coding methods of its own beyond what BaseFStruct provides.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询BGP反射器响应：反射器网元
 */
@NiClass
public class QAsnGetBgpReflectorRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnNEIDList reflectorList = new QAsnNEIDList();

	public QAsnGetBgpReflectorRsp() {
	}

	/**
	 * Fills the new object from other through the inherited copy method.
	 */
	public QAsnGetBgpReflectorRsp(QAsnGetBgpReflectorRsp other) {
		copy(other);
	}
}
