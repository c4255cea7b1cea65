/*
 * Request for the services bound to interfaces, keyed by a list of unified resource IDs that
 * starts empty.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询接口绑定业务请求
 */
@NiClass
public class QAsnGetIfBindSrvReq extends BaseFStruct {
	public QAsnUniResIDList lstSapKey = new QAsnUniResIDList();

	public QAsnGetIfBindSrvReq() {
	}

	public QAsnGetIfBindSrvReq(QAsnGetIfBindSrvReq other) {
		copy(other);
	}
}
