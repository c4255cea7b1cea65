/*
 * Response structure with a single error-return result field, never null on construction; the
 * second constructor takes its contents from another instance.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除IS-IS站点响应
 */
@NiClass
public class QAsnDeleteIsisSitesRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnDeleteIsisSitesRsp() {
	}

	public QAsnDeleteIsisSitesRsp(QAsnDeleteIsisSitesRsp other) {
		copy(other);
	}
}
