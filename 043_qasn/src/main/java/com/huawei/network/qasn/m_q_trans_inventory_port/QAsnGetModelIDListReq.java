/*
 * Request body holding a port index list, created empty. The copy constructor fills it from
 * another request through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetModelIDListReq message.
 */
@NiClass
public class QAsnGetModelIDListReq extends BaseFStruct {
	public QAsnPortIndexList portIndexList = new QAsnPortIndexList();

	public QAsnGetModelIDListReq() {
	}

	public QAsnGetModelIDListReq(QAsnGetModelIDListReq other) {
		copy(other);
	}
}
