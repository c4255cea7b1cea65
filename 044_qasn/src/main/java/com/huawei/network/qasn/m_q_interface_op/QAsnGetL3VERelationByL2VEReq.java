/*
 * Request for layer-3 VE relations by layer-2 VE. The layer-2 VEs are listed as unified resource
 * IDs in a list that starts empty.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按二层VE查询三层VE关系请求
 */
@NiClass
public class QAsnGetL3VERelationByL2VEReq extends BaseFStruct {
	public QAsnUniResIDList lstL2VE = new QAsnUniResIDList();

	public QAsnGetL3VERelationByL2VEReq() {
	}

	public QAsnGetL3VERelationByL2VEReq(QAsnGetL3VERelationByL2VEReq other) {
		copy(other);
	}
}
