/*
 * Request naming a network element, a VRF name and a destination, the last two as raw bytes. It
 * declares fields only, and its copy constructor delegates to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询路由表请求
 */
@NiClass
public class QAsnGetRoutingTableReq extends BaseFStruct {
	/**
	 * Stays -1 until the caller sets an ID.
	 */
	public int neID = -1;
	public byte[] vrfName = new byte[0];
	public byte[] destination = new byte[0];

	public QAsnGetRoutingTableReq() {
	}

	public QAsnGetRoutingTableReq(QAsnGetRoutingTableReq other) {
		copy(other);
	}
}
