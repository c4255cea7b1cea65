/*
 * Response pairing an error-info result with a list of group info entries; both start as empty
 * instances, and the copy constructor passes the source to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_model.QAsnGveGroupInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建VE组响应：结果及创建的VE组
 */
@NiClass
public class QAsnCreateGveGroupRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnGveGroupInfoList lstGveGroupInfo = new QAsnGveGroupInfoList();

	public QAsnCreateGveGroupRsp() {
	}

	public QAsnCreateGveGroupRsp(QAsnCreateGveGroupRsp other) {
		copy(other);
	}
}
