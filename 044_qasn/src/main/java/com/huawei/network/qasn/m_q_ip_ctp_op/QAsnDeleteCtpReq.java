/*
 * Request naming the CTPs to delete as a list of resource IDs. The list starts empty, and the copy
 * constructor delegates filling to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除CTP请求
 */
@NiClass
public class QAsnDeleteCtpReq extends BaseFStruct {
	public QAsnUniResIDList olstDelCtpKey = new QAsnUniResIDList();

	public QAsnDeleteCtpReq() {
	}

	public QAsnDeleteCtpReq(QAsnDeleteCtpReq other) {
		copy(other);
	}
}
