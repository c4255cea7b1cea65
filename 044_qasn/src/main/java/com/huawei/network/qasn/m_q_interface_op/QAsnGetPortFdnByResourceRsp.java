/*
 * Reply to the FDN-by-resource query: a single return result and a port resource list of the same
 * type the request sends, both created empty. The copy constructor uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortResList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按资源查询端口FDN响应：结果及端口资源
 */
@NiClass
public class QAsnGetPortFdnByResourceRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnPortResList portResList = new QAsnPortResList();

	public QAsnGetPortFdnByResourceRsp() {
	}

	public QAsnGetPortFdnByResourceRsp(QAsnGetPortFdnByResourceRsp other) {
		copy(other);
	}
}
