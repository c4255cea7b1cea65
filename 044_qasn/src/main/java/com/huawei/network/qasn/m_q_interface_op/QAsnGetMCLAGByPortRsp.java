/*
 * Reply to the MC-LAG-by-port query: an error-info result plus the per-port MC-LAG list, both
 * created empty. The copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortMCLAGList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按端口查询 MC-LAG 响应：结果及各端口的 MC-LAG
 */
@NiClass
public class QAsnGetMCLAGByPortRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnPortMCLAGList lstMCLAG = new QAsnPortMCLAGList();

	public QAsnGetMCLAGByPortRsp() {
	}

	public QAsnGetMCLAGByPortRsp(QAsnGetMCLAGByPortRsp other) {
		copy(other);
	}
}
