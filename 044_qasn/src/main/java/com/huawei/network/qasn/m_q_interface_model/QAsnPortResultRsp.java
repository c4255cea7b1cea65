/*
 * Carries a port operation reply: an overall error/return block and the per-port result list. Both
 * start as new objects, and the copy constructor hands the copying to the base class.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 端口操作响应：结果及各端口的操作结果
 */
@NiClass
public class QAsnPortResultRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnPortResultList portResultList = new QAsnPortResultList();

	public QAsnPortResultRsp() {
	}

	public QAsnPortResultRsp(QAsnPortResultRsp other) {
		copy(other);
	}
}
