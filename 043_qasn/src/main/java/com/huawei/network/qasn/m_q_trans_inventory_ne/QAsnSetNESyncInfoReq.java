/*
 * Request body carrying an NE time result list, created empty. The copy constructor takes its
 * content from another request through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SetNESyncInfoReq message.
 */
@NiClass
public class QAsnSetNESyncInfoReq extends BaseFStruct {
	public QAsnNETimeResultList neTimeList = new QAsnNETimeResultList();

	public QAsnSetNESyncInfoReq() {
	}

	public QAsnSetNESyncInfoReq(QAsnSetNESyncInfoReq other) {
		copy(other);
	}
}
