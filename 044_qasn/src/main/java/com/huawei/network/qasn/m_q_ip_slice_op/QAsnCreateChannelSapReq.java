/*
 * Carries the list of channel SAPs to create; the copy constructor fills a new request from
 * another through the copy method inherited from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ip_slice_op;

import com.huawei.network.qasn.m_q_ip_slice_model.QAsnChannelSapList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建通道SAP请求
 */
@NiClass
public class QAsnCreateChannelSapReq extends BaseFStruct {
	public QAsnChannelSapList ctpList = new QAsnChannelSapList();

	public QAsnCreateChannelSapReq() {
	}

	public QAsnCreateChannelSapReq(QAsnCreateChannelSapReq other) {
		copy(other);
	}
}
