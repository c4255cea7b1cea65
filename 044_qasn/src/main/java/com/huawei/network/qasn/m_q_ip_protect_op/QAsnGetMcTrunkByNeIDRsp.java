/*
 * Response message holding only an error-info result. The copy constructor delegates to the
 * inherited copy method to fill a new instance from another.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询 MC-Trunk 响应：结果
 */
@NiClass
public class QAsnGetMcTrunkByNeIDRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

	public QAsnGetMcTrunkByNeIDRsp() {
	}

	public QAsnGetMcTrunkByNeIDRsp(QAsnGetMcTrunkByNeIDRsp other) {
		copy(other);
	}
}
