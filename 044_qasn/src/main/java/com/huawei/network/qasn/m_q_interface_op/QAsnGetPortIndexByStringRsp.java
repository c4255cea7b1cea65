/*
 * Reply to a port-index-by-string query: the error-info result in oResult and a list pairing port
 * indexes with their strings. This is the same list type the port-string-info reply carries, and
 * both fields start empty.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortIndexAndStringList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按端口字符串查询端口索引响应：结果及端口索引与字符串
 */
@NiClass
public class QAsnGetPortIndexByStringRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	public QAsnPortIndexAndStringList portInfoList = new QAsnPortIndexAndStringList();

	public QAsnGetPortIndexByStringRsp() {
	}

	public QAsnGetPortIndexByStringRsp(QAsnGetPortIndexByStringRsp other) {
		copy(other);
	}
}
