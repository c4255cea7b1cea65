/*
 * Message holding one IS-IS instance list, which starts empty and so is never null after
 * construction. The copy constructor delegates to the inherited copy(other).
 */
package com.huawei.network.qasn.m_q_ip_igp_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstanceList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改IS-IS接口列表请求
 */
@NiClass
public class QAsnModifyIsisCtpListsReq extends BaseFStruct {
	public QAsnIsisInstanceList isisCtpLists = new QAsnIsisInstanceList();

	public QAsnModifyIsisCtpListsReq() {
	}

	public QAsnModifyIsisCtpListsReq(QAsnModifyIsisCtpListsReq other) {
		copy(other);
	}
}
