/*
 * Request body holding a CP index list, created empty. The copy constructor fills it from another
 * request through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetPortTipInfoReq message.
 */
@NiClass
public class QAsnGetPortTipInfoReq extends BaseFStruct {
	public QAsnCPIndexList cpList = new QAsnCPIndexList();

	public QAsnGetPortTipInfoReq() {
	}

	public QAsnGetPortTipInfoReq(QAsnGetPortTipInfoReq other) {
		copy(other);
	}
}
