/*
 * Request body holding a TTP index list, created empty. The copy constructor fills it from another
 * request through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetPortLLDPInfoReq message.
 */
@NiClass
public class QAsnGetPortLLDPInfoReq extends BaseFStruct {
	public QAsnTTPIndexList ttpIndexList = new QAsnTTPIndexList();

	public QAsnGetPortLLDPInfoReq() {
	}

	public QAsnGetPortLLDPInfoReq(QAsnGetPortLLDPInfoReq other) {
		copy(other);
	}
}
