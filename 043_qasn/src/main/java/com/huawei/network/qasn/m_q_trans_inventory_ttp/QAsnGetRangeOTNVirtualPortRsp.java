/*
 * Response message holding an error-info return and a list of OTN TTP and virtual port pairs. Both
 * fields start as new non-null instances, and the copy constructor delegates to the inherited copy
 * routine.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetRangeOTNVirtualPortRsp message.
 */
@NiClass
public class QAsnGetRangeOTNVirtualPortRsp extends BaseFStruct {
	public QAsnErrInfoReturn errinfo = new QAsnErrInfoReturn();

	public QAsnOTNTTPVirtualPortPairList otnVirtualPortList = new QAsnOTNTTPVirtualPortPairList();

	public QAsnGetRangeOTNVirtualPortRsp() {
	}

	public QAsnGetRangeOTNVirtualPortRsp(QAsnGetRangeOTNVirtualPortRsp other) {
		copy(other);
	}
}
