/*
 * Reply to a VE-relation query: an error-info result and the VE group relation list, both created
 * empty. The copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnVERelationList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询VE关系响应：结果及VE组关系
 */
@NiClass
public class QAsnGetVERelationRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnVERelationList lstVEGp = new QAsnVERelationList();

	public QAsnGetVERelationRsp() {
	}

	public QAsnGetVERelationRsp(QAsnGetVERelationRsp other) {
		copy(other);
	}
}
