/*
 * Response body with an error-info result and a QAsnSub2MainPortList, both created empty. The copy
 * constructor takes both from another response through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetMultiWavePortRsp message.
 */
@NiClass
public class QAsnGetMultiWavePortRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnSub2MainPortList sub2MainPortList = new QAsnSub2MainPortList();

	public QAsnGetMultiWavePortRsp() {
	}

	public QAsnGetMultiWavePortRsp(QAsnGetMultiWavePortRsp other) {
		copy(other);
	}
}
