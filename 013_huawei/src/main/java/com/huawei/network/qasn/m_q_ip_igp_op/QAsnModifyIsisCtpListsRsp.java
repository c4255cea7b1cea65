/*
 * Response holding an error-information result and an IS-IS instance list. Both start as empty
 * objects rather than null, and the copy constructor fills them through the inherited copy(other).
 */
package com.huawei.network.qasn.m_q_ip_igp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstanceList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改IS-IS接口列表响应
 */
@NiClass
public class QAsnModifyIsisCtpListsRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	public QAsnIsisInstanceList isisCtpLists = new QAsnIsisInstanceList();

	public QAsnModifyIsisCtpListsRsp() {
	}

	public QAsnModifyIsisCtpListsRsp(QAsnModifyIsisCtpListsRsp other) {
		copy(other);
	}
}
