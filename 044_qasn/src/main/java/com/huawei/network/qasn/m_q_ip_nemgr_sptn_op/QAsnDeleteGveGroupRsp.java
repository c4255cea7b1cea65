/*
 * Response with an error-info result and a list of unique resource IDs, both created as empty
 * instances; the list has the same type as the delete request's field, and copying uses the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除VE组响应：结果及删除的VE组
 */
@NiClass
public class QAsnDeleteGveGroupRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnUniResIDList lstGveGroupInfo = new QAsnUniResIDList();

	public QAsnDeleteGveGroupRsp() {
	}

	public QAsnDeleteGveGroupRsp(QAsnDeleteGveGroupRsp other) {
		copy(other);
	}
}
