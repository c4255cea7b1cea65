/*
 * Reply to creating OTN virtual ports: an error result plus a list of TTP and virtual-port pairs,
 * both created at construction. The copy constructor relies on the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * CreateOTNVirtualPortRsp message.
 */
@NiClass
public class QAsnCreateOTNVirtualPortRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();

	public QAsnOTNTTPVirtualPortPairList otnVirtualPortList = new QAsnOTNTTPVirtualPortPairList();

	public QAsnCreateOTNVirtualPortRsp() {
	}

	public QAsnCreateOTNVirtualPortRsp(QAsnCreateOTNVirtualPortRsp other) {
		copy(other);
	}
}
