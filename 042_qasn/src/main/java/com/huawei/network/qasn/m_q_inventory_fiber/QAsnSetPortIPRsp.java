/*
 * Response object whose result and portResultList start as fresh empty instances, with the list
 * type coming from the interface-model package; the copy constructor fills both through the
 * inherited copy(other).
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SetPortIPRsp message: the overall result and one result per port.
 */
@NiClass
public class QAsnSetPortIPRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnPortResultList portResultList = new QAsnPortResultList();

	public QAsnSetPortIPRsp() {
	}

	public QAsnSetPortIPRsp(QAsnSetPortIPRsp other) {
		copy(other);
	}
}
