/*
 * Reply listing the port resources a service uses: a single return result plus a port resource
 * list, both created empty. The copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortResList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询业务占用的端口资源响应：结果及端口资源
 */
@NiClass
public class QAsnGetPortResUsedBySrvRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnPortResList portResList = new QAsnPortResList();

	public QAsnGetPortResUsedBySrvRsp() {
	}

	public QAsnGetPortResUsedBySrvRsp(QAsnGetPortResUsedBySrvRsp other) {
		copy(other);
	}
}
