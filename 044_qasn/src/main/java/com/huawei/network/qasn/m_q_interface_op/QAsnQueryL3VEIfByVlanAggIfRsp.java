/*
 * Reply to the L3-VE-by-VLAN-aggregation query: an error-info result and a list of interface
 * pairs, each linking an L3 VE interface index with a VLAN aggregation interface index. Both start
 * empty.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnL3VEIfIndexAndVlanAggrIfIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按VLAN聚合接口查询三层VE接口响应：结果及接口对
 */
@NiClass
public class QAsnQueryL3VEIfByVlanAggIfRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnL3VEIfIndexAndVlanAggrIfIndexList lstIfPair = new QAsnL3VEIfIndexAndVlanAggrIfIndexList();

	public QAsnQueryL3VEIfByVlanAggIfRsp() {
	}

	public QAsnQueryL3VEIfByVlanAggIfRsp(QAsnQueryL3VEIfByVlanAggIfRsp other) {
		copy(other);
	}
}
