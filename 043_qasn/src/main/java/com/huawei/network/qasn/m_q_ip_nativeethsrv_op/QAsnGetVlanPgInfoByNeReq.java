/*
 * A request message whose only field is a list of NE IDs that starts empty; the copy constructor
 * passes the source to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询VLAN保护组请求
 */
@NiClass
public class QAsnGetVlanPgInfoByNeReq extends BaseFStruct {
	public QAsnNEIDList neIDList = new QAsnNEIDList();

	public QAsnGetVlanPgInfoByNeReq() {
	}

	public QAsnGetVlanPgInfoByNeReq(QAsnGetVlanPgInfoByNeReq other) {
		copy(other);
	}
}
