/*
 * Reply to deleting OTN virtual ports, holding an overall error result and a list of per-TTP
 * errors. Both start as new objects, and copying uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * DelOTNVirtualPortRsp message.
 */
@NiClass
public class QAsnDelOTNVirtualPortRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();

	public QAsnTTPIndexErrorList objErrInfoList = new QAsnTTPIndexErrorList();

	public QAsnDelOTNVirtualPortRsp() {
	}

	public QAsnDelOTNVirtualPortRsp(QAsnDelOTNVirtualPortRsp other) {
		copy(other);
	}
}
