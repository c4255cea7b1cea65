/*
 * Request for layer-3 VE interfaces by VLAN aggregation interface. The aggregation interfaces are
 * listed as unified resource IDs in a list that starts empty.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按VLAN聚合接口查询三层VE接口请求
 */
@NiClass
public class QAsnQueryL3VEIfByVlanAggIfReq extends BaseFStruct {
	public QAsnUniResIDList lstVlanAggr = new QAsnUniResIDList();

	public QAsnQueryL3VEIfByVlanAggIfReq() {
	}

	public QAsnQueryL3VEIfByVlanAggIfReq(QAsnQueryL3VEIfByVlanAggIfReq other) {
		copy(other);
	}
}
