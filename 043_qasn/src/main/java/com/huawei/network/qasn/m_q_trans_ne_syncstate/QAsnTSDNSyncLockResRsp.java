/*
 * Response message holding an overall single result and a list of per-resource lock results. Both
 * fields start as new non-null instances, and the copy constructor delegates to the inherited
 * copy.
 */
package com.huawei.network.qasn.m_q_trans_ne_syncstate;

import com.huawei.network.qasn.m_q_common.QSingleResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * TSDNSyncLockResRsp message.
 */
@NiClass
public class QAsnTSDNSyncLockResRsp extends BaseFStruct {
	public QSingleResult result = new QSingleResult();

	public QAsnTSDNSyncLockResultList lockResult = new QAsnTSDNSyncLockResultList();

	public QAsnTSDNSyncLockResRsp() {
	}

	public QAsnTSDNSyncLockResRsp(QAsnTSDNSyncLockResRsp other) {
		copy(other);
	}
}
