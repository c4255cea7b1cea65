/*
 * Answers QAsnModifyChannelSapReq with only the overall error information, so no per-SAP list
 * comes back; copies go through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_slice_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改通道SAP响应
 */
@NiClass
public class QAsnModifyChannelSapRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnModifyChannelSapRsp() {
	}

	public QAsnModifyChannelSapRsp(QAsnModifyChannelSapRsp other) {
		copy(other);
	}
}
