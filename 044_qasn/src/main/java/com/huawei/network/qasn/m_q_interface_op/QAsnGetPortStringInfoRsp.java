/*
 * Reply to the port-string-info query: the error-info result in oResult and the port index and
 * string pairs in portStringList, both created empty. The copy constructor uses the inherited
 * copy.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortIndexAndStringList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询端口字符串信息响应：结果及端口索引与字符串
 */
@NiClass
public class QAsnGetPortStringInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	public QAsnPortIndexAndStringList portStringList = new QAsnPortIndexAndStringList();

	public QAsnGetPortStringInfoRsp() {
	}

	public QAsnGetPortStringInfoRsp(QAsnGetPortStringInfoRsp other) {
		copy(other);
	}
}
