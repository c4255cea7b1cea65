/*
 * Response holding an error-information result and an OSPF instance list. Both start as empty
 * objects rather than null, and the copy constructor fills them through the inherited copy(other).
 */
package com.huawei.network.qasn.m_q_ip_ospf_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstanceList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询OSPF进程响应
 */
@NiClass
public class QAsnGetOspfProcessByNeRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnOspfInstanceList ospfList = new QAsnOspfInstanceList();

	public QAsnGetOspfProcessByNeRsp() {
	}

	public QAsnGetOspfProcessByNeRsp(QAsnGetOspfProcessByNeRsp other) {
		copy(other);
	}
}
