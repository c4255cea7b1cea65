/*
 * Response body with a single-return result and a DC user info list. Both are created empty, and
 * the copy constructor fills them from another response through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetDCUserRsp message.
 */
@NiClass
public class QAsnGetDCUserRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnDCUserInfoList userInfoList = new QAsnDCUserInfoList();

	public QAsnGetDCUserRsp() {
	}

	public QAsnGetDCUserRsp(QAsnGetDCUserRsp other) {
		copy(other);
	}
}
