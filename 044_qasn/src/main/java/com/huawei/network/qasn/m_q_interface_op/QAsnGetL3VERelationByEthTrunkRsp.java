/*
 * Reply to the Eth-Trunk VE-relation query: an error-info result and the VE group relation list,
 * the same list type the by-L2-VE reply uses. Both start empty, and the copy constructor uses the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnL3VERelationInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按Eth-Trunk查询三层VE关系响应：结果及VE组关系
 */
@NiClass
public class QAsnGetL3VERelationByEthTrunkRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnL3VERelationInfoList lstVEGpInfo = new QAsnL3VERelationInfoList();

	public QAsnGetL3VERelationByEthTrunkRsp() {
	}

	public QAsnGetL3VERelationByEthTrunkRsp(QAsnGetL3VERelationByEthTrunkRsp other) {
		copy(other);
	}
}
