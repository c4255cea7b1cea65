/*
 * Message holding one QAsnNEIDList, lstNEID, which starts empty and so is never null after
 * construction. The copy constructor delegates to the inherited copy(other).
 */
package com.huawei.network.qasn.m_q_ip_ospf_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询OSPF进程请求
 */
@NiClass
public class QAsnGetOspfProcessByNeReq extends BaseFStruct {
	public QAsnNEIDList lstNEID = new QAsnNEIDList();

	public QAsnGetOspfProcessByNeReq() {
	}

	public QAsnGetOspfProcessByNeReq(QAsnGetOspfProcessByNeReq other) {
		copy(other);
	}
}
