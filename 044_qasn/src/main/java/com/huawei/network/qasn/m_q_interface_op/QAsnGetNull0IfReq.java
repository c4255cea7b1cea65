/*
 * Request for NULL0 interfaces, holding only the list of network elements, which starts empty.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询NULL0接口请求
 */
@NiClass
public class QAsnGetNull0IfReq extends BaseFStruct {
	public QAsnNEIDList lstNe = new QAsnNEIDList();

	public QAsnGetNull0IfReq() {
	}

	public QAsnGetNull0IfReq(QAsnGetNull0IfReq other) {
		copy(other);
	}
}
