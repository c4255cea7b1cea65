/*
 * Request for LoopBack interfaces, made of two lists that both start empty: the network elements
 * to query and the LoopBack numbers, held as a tiny-int list.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询LoopBack接口请求：网元及LoopBack编号
 */
@NiClass
public class QAsnGetLoopBackIfReq extends BaseFStruct {
	public QAsnNEIDList lstNe = new QAsnNEIDList();
	public QAsnTinyIntList lstLoopbacknum = new QAsnTinyIntList();

	public QAsnGetLoopBackIfReq() {
	}

	public QAsnGetLoopBackIfReq(QAsnGetLoopBackIfReq other) {
		copy(other);
	}
}
