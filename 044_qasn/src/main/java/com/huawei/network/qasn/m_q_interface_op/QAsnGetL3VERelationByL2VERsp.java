/*
 * Reply to the by-L2-VE relation query: an error-info result and the VE group relations, sharing
 * the list type of the Eth-Trunk reply. Both start empty, and the copy constructor uses the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnL3VERelationInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按二层VE查询三层VE关系响应：结果及VE组关系
 */
@NiClass
public class QAsnGetL3VERelationByL2VERsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnL3VERelationInfoList lstVEGpInfo = new QAsnL3VERelationInfoList();

	public QAsnGetL3VERelationByL2VERsp() {
	}

	public QAsnGetL3VERelationByL2VERsp(QAsnGetL3VERelationByL2VERsp other) {
		copy(other);
	}
}
