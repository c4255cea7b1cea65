/*
 * Request naming the network elements by an NE ID list, created empty so it is not null by
 * default; copying goes through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元端口VLAN信息请求
 */
@NiClass
public class QAsnGetPortVlanInfoReq extends BaseFStruct {
	public QAsnNEIDList lstNeID = new QAsnNEIDList();

	public QAsnGetPortVlanInfoReq() {
	}

	public QAsnGetPortVlanInfoReq(QAsnGetPortVlanInfoReq other) {
		copy(other);
	}
}
