/*
 * Response to deleting a process, holding an error-info result and an IS-IS instance list; both
 * start as empty objects, and the copy constructor fills this object from another through the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_isis_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstanceList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除IS-IS进程响应
 */
@NiClass
public class QAsnDeleteIsisProcessRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnIsisInstanceList isisList = new QAsnIsisInstanceList();

	public QAsnDeleteIsisProcessRsp() {
	}

	public QAsnDeleteIsisProcessRsp(QAsnDeleteIsisProcessRsp other) {
		copy(other);
	}
}
