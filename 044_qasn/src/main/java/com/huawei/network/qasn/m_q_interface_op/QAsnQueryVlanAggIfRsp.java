/*
 * Reply to the VLAN aggregation interface query: an error-info result and detailed info per port,
 * both created empty. The copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询VLAN聚合接口响应：结果及接口详细信息
 */
@NiClass
public class QAsnQueryVlanAggIfRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnPortDetailInfoList lstPort = new QAsnPortDetailInfoList();

	public QAsnQueryVlanAggIfRsp() {
	}

	public QAsnQueryVlanAggIfRsp(QAsnQueryVlanAggIfRsp other) {
		copy(other);
	}
}
