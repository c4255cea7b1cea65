/*
 * Holds only the error-info result of a traffic descriptor deletion, created empty; the second
 * constructor fills this object from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除流量描述符响应
 */
@NiClass
public class QAsnDelTrafficDescriptorRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnDelTrafficDescriptorRsp() {
	}

	public QAsnDelTrafficDescriptorRsp(QAsnDelTrafficDescriptorRsp other) {
		copy(other);
	}
}
