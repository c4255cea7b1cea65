/*
 * Carries the list of channel SAPs to modify, answered by QAsnModifyChannelSapRsp; copies are made
 * through the copy method inherited from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ip_slice_op;

import com.huawei.network.qasn.m_q_ip_slice_model.QAsnChannelSapList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改通道SAP请求
 */
@NiClass
public class QAsnModifyChannelSapReq extends BaseFStruct {
	public QAsnChannelSapList ctpList = new QAsnChannelSapList();

	public QAsnModifyChannelSapReq() {
	}

	public QAsnModifyChannelSapReq(QAsnModifyChannelSapReq other) {
		copy(other);
	}
}
