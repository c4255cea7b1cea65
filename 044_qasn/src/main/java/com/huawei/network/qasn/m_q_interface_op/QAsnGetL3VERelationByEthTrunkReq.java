/*
 * Request for layer-3 VE relations by Eth-Trunk. The trunks are given as a list of unified
 * resource IDs, which starts empty.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按Eth-Trunk查询三层VE关系请求
 */
@NiClass
public class QAsnGetL3VERelationByEthTrunkReq extends BaseFStruct {
	public QAsnUniResIDList lstEthTrunk = new QAsnUniResIDList();

	public QAsnGetL3VERelationByEthTrunkReq() {
	}

	public QAsnGetL3VERelationByEthTrunkReq(QAsnGetL3VERelationByEthTrunkReq other) {
		copy(other);
	}
}
