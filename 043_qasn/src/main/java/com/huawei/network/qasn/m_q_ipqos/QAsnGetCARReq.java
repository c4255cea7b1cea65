package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnGetCARReq (the fields the NE managers use).
 */
@NiClass
public class QAsnGetCARReq extends BaseFStruct {
	/**
	 * Selects CARs by an index list instead of by CP, unlike QAsnGetAllCARReq.
	 */
	public QAsnCARIndexList carIndexList = new QAsnCARIndexList();

	public QAsnGetCARReq() {
	}

	public QAsnGetCARReq(QAsnGetCARReq other) {
		copy(other);
	}
}
