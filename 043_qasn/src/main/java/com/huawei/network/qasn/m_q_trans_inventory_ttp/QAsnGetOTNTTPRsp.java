/*
 * Reply to an OTN TTP query: an error result and the TTPs as TTP and virtual-port pairs, both
 * non-null after construction. The copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOTNTTPRsp message.
 */
@NiClass
public class QAsnGetOTNTTPRsp extends BaseFStruct {
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

	public QAsnOTNTTPVirtualPortPairList ttpList = new QAsnOTNTTPVirtualPortPairList();

	public QAsnGetOTNTTPRsp() {
	}

	public QAsnGetOTNTTPRsp(QAsnGetOTNTTPRsp other) {
		copy(other);
	}
}
