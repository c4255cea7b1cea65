/*
 * Reply to an aggregated-port query: a single return result and the ports with their members. Both
 * are created empty rather than null, and the second constructor fills itself through the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortAndMemberList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询聚合端口响应：结果及各聚合端口和成员
 */
@NiClass
public class QAsnGetAggrPortRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnPortAndMemberList portList = new QAsnPortAndMemberList();

	public QAsnGetAggrPortRsp() {
	}

	public QAsnGetAggrPortRsp(QAsnGetAggrPortRsp other) {
		copy(other);
	}
}
