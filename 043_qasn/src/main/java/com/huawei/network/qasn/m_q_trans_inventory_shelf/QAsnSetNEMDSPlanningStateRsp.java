/*
 * Reply holding only an error result, created non-null at construction. Copying from another
 * instance goes through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_trans_inventory_shelf;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SetNEMDSPlanningStateRsp message.
 */
@NiClass
public class QAsnSetNEMDSPlanningStateRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnSetNEMDSPlanningStateRsp() {
	}

	public QAsnSetNEMDSPlanningStateRsp(QAsnSetNEMDSPlanningStateRsp other) {
		copy(other);
	}
}
