/*
 * Delete request for one CP, naming the user and the CP index; taskFlag and mutexFlag are optional
 * at indices 0 and 1 and start null when unset.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * DelCPReq message.
 */
@NiClass
public class QAsnDelCPReq extends BaseFStruct {
	public int userID;

	public QAsnCPIndex cpIndex = new QAsnCPIndex();

	@Optional(0)
	public byte[] taskFlag = null;

	@Optional(1)
	public Integer mutexFlag = null;

	public QAsnDelCPReq() {
	}

	public QAsnDelCPReq(QAsnDelCPReq other) {
		copy(other);
	}
}
