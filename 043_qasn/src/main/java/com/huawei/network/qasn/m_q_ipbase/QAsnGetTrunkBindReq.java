/*
 * Carries the port indexes whose trunk bindings are requested, starting as an empty list; the copy
 * constructor delegates to the copy inherited from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnGetTrunkBindReq (the fields the NE managers use).
 */
@NiClass
public class QAsnGetTrunkBindReq extends BaseFStruct {
	public QAsnPortIndexList portIndexlist = new QAsnPortIndexList();

	public QAsnGetTrunkBindReq() {
	}

	public QAsnGetTrunkBindReq(QAsnGetTrunkBindReq other) {
		copy(other);
	}
}
