/*
 * Request for free boards on one network element, named by neID, which stays zero until set; the
 * copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询CES空闲单板请求
 */
@NiClass
public class QAsnGetCesFreeBoardMapReq extends BaseFStruct {
	public int neID;

	public QAsnGetCesFreeBoardMapReq() {
	}

	public QAsnGetCesFreeBoardMapReq(QAsnGetCesFreeBoardMapReq other) {
		copy(other);
	}
}
