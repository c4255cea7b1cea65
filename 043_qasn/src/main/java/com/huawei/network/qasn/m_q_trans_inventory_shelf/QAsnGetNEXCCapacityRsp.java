/*
 * Reply to an XC capacity query: a single result and a list of per-shelf capacity entries, both
 * created at construction. The copy constructor uses the inherited copy method.
 */
package com.huawei.network.qasn.m_q_trans_inventory_shelf;

import com.huawei.network.qasn.m_q_common.QSingleResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetNEXCCapacityRsp message.
 */
@NiClass
public class QAsnGetNEXCCapacityRsp extends BaseFStruct {
	public QSingleResult result = new QSingleResult();

	public QAsnShelfXCCapacityInfoList capacityList = new QAsnShelfXCCapacityInfoList();

	public QAsnGetNEXCCapacityRsp() {
	}

	public QAsnGetNEXCCapacityRsp(QAsnGetNEXCCapacityRsp other) {
		copy(other);
	}
}
