/*
 * Reply to the bridges-by-NE query: an error-info result plus the VE group list. Both fields are
 * created empty, so readers need no null check, and the copy constructor delegates to the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnVeGroupList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询所有网桥（VE组）响应：结果及VE组
 */
@NiClass
public class QAsnGetAllBridgesByNeIDRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnVeGroupList veGroupList = new QAsnVeGroupList();

	public QAsnGetAllBridgesByNeIDRsp() {
	}

	public QAsnGetAllBridgesByNeIDRsp(QAsnGetAllBridgesByNeIDRsp other) {
		copy(other);
	}
}
