/*
 * Request carrying one list of unique resource IDs in the field lstGveGroupInfo, created empty;
 * the copy constructor passes the source to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除VE组请求
 */
@NiClass
public class QAsnDeleteGveGroupReq extends BaseFStruct {
	public QAsnUniResIDList lstGveGroupInfo = new QAsnUniResIDList();

	public QAsnDeleteGveGroupReq() {
	}

	public QAsnDeleteGveGroupReq(QAsnDeleteGveGroupReq other) {
		copy(other);
	}
}
