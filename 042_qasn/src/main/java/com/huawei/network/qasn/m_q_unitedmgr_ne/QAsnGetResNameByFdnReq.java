/*
 * Request holding one list of resource identifiers, fdnList, which starts empty; the copy
 * constructor fills the new instance from other through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetResNameByFdnReq message.
 */
@NiClass
public class QAsnGetResNameByFdnReq extends BaseFStruct {
	public QAsnUniResIDList fdnList = new QAsnUniResIDList();

	public QAsnGetResNameByFdnReq() {
	}

	public QAsnGetResNameByFdnReq(QAsnGetResNameByFdnReq other) {
		copy(other);
	}
}
