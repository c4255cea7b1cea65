/*
 * Message holding one OSPF instance list, which starts empty and so is never null after
 * construction. The copy constructor delegates to the inherited copy(other).
 */
package com.huawei.network.qasn.m_q_ip_igp_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstanceList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建OSPF接口列表请求
 */
@NiClass
public class QAsnCreateOspfCtpListsReq extends BaseFStruct {
	public QAsnOspfInstanceList ospfCtpLists = new QAsnOspfInstanceList();

	public QAsnCreateOspfCtpListsReq() {
	}

	public QAsnCreateOspfCtpListsReq(QAsnCreateOspfCtpListsReq other) {
		copy(other);
	}
}
