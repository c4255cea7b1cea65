/*
 * Reply to a traffic descriptor lookup by index: an error-info result plus the matching descriptor
 * info list. Both start empty rather than null, and the copy constructor fills this object through
 * the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按索引查询流量描述符响应：结果及流量描述符
 */
@NiClass
public class QAsnGetTrafficDescriptorListRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnTrafficDescriptorInfoList tdInfoList = new QAsnTrafficDescriptorInfoList();

	public QAsnGetTrafficDescriptorListRsp() {
	}

	public QAsnGetTrafficDescriptorListRsp(QAsnGetTrafficDescriptorListRsp other) {
		copy(other);
	}
}
