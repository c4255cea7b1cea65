/*
 * Request naming the TTPs whose OTN virtual ports are wanted, as a TTP index list created with the
 * object. Copying goes through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOTNVirtualPortReq message.
 */
@NiClass
public class QAsnGetOTNVirtualPortReq extends BaseFStruct {
	public QAsnTTPIndexList ttpIndexList = new QAsnTTPIndexList();

	public QAsnGetOTNVirtualPortReq() {
	}

	public QAsnGetOTNVirtualPortReq(QAsnGetOTNVirtualPortReq other) {
		copy(other);
	}
}
