/*
 * Response object pairing an error-info result with the OAM status of each port; both fields start
 * as empty objects rather than null.
 */
package com.huawei.network.qasn.m_q_inventory_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortOAMStatusList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询端口OAM状态响应：结果及各端口状态
 */
@NiClass
public class QAsnGetPortStatusRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnPortOAMStatusList portStatusList = new QAsnPortOAMStatusList();

	public QAsnGetPortStatusRsp() {
	}

	/**
	 * Fills this instance from other through the inherited copy method.
	 */
	public QAsnGetPortStatusRsp(QAsnGetPortStatusRsp other) {
		copy(other);
	}
}
