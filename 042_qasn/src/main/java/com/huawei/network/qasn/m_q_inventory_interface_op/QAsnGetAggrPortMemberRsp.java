/*
 * Response object pairing an error-info result with the aggregated ports and their members; both
 * fields start as empty objects, not null.
 */
package com.huawei.network.qasn.m_q_inventory_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortAndMemberList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询聚合端口成员响应：结果及端口和成员
 */
@NiClass
public class QAsnGetAggrPortMemberRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnPortAndMemberList memberInfoList = new QAsnPortAndMemberList();

	public QAsnGetAggrPortMemberRsp() {
	}

	/**
	 * Fills this instance from other through the inherited copy method.
	 */
	public QAsnGetAggrPortMemberRsp(QAsnGetAggrPortMemberRsp other) {
		copy(other);
	}
}
