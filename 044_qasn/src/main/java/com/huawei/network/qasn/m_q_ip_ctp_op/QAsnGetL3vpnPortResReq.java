/*
 * Requests L3VPN port resources for one network element, identified by the int neID, which is zero
 * until set; copying goes through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetL3vpnPortResReq message.
 */
@NiClass
public class QAsnGetL3vpnPortResReq extends BaseFStruct {
	public int neID;

	public QAsnGetL3vpnPortResReq() {
	}

	public QAsnGetL3vpnPortResReq(QAsnGetL3vpnPortResReq other) {
		copy(other);
	}
}
