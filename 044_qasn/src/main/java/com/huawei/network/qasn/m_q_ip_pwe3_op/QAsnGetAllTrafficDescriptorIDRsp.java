/*
 * Reply listing traffic descriptor indexes: an error-info result plus an index list. Both members
 * are created empty, so a fresh instance gives empty values rather than null, and the copy
 * constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询全部流量描述符索引响应：结果及索引
 */
@NiClass
public class QAsnGetAllTrafficDescriptorIDRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnTrafficDescriptorIndexList tdList = new QAsnTrafficDescriptorIndexList();

	public QAsnGetAllTrafficDescriptorIDRsp() {
	}

	public QAsnGetAllTrafficDescriptorIDRsp(QAsnGetAllTrafficDescriptorIDRsp other) {
		copy(other);
	}
}
