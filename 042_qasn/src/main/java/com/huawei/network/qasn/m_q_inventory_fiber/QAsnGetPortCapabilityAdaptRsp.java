/*
 * Both fields start as fresh empty instances, so neither is null after the default constructor;
 * the copy constructor fills them through the inherited copy(other) instead of assigning fields
 * itself.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetPortCapabilityAdaptRsp message: the result and the capability of each port asked for.
 */
@NiClass
public class QAsnGetPortCapabilityAdaptRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnPortCapabilityAdaptList portCapabilityAdaptList = new QAsnPortCapabilityAdaptList();

	public QAsnGetPortCapabilityAdaptRsp() {
	}

	public QAsnGetPortCapabilityAdaptRsp(QAsnGetPortCapabilityAdaptRsp other) {
		copy(other);
	}
}
