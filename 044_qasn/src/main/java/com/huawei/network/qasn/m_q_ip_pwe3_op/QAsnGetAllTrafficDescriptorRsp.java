/*
 * Reply listing full traffic descriptor details: an error-info result plus a descriptor info list.
 * Both start as empty instances rather than null, and the copy constructor fills this object
 * through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询全部流量描述符响应：结果及流量描述符
 */
@NiClass
public class QAsnGetAllTrafficDescriptorRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnTrafficDescriptorInfoList tdList = new QAsnTrafficDescriptorInfoList();

	public QAsnGetAllTrafficDescriptorRsp() {
	}

	public QAsnGetAllTrafficDescriptorRsp(QAsnGetAllTrafficDescriptorRsp other) {
		copy(other);
	}
}
