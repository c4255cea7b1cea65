/*
 * Response holding an error-information result and an OSPF instance list. Both start as empty
 * objects rather than null, and the copy constructor fills them through the inherited copy(other).
 */
package com.huawei.network.qasn.m_q_ip_igp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstanceList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除OSPF接口列表响应
 */
@NiClass
public class QAsnDeleteOspfCtpListsRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	public QAsnOspfInstanceList ospfCtpLists = new QAsnOspfInstanceList();

	public QAsnDeleteOspfCtpListsRsp() {
	}

	public QAsnDeleteOspfCtpListsRsp(QAsnDeleteOspfCtpListsRsp other) {
		copy(other);
	}
}
