/*
 * Answers QAsnCreateChannelSapReq with the overall error information and a QAsnChannelSapList of
 * channel SAPs; the copy constructor fills a new instance through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_slice_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnChannelSapList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建通道SAP响应：结果及创建的通道SAP
 */
@NiClass
public class QAsnCreateChannelSapRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnChannelSapList neCtpList = new QAsnChannelSapList();

	public QAsnCreateChannelSapRsp() {
	}

	public QAsnCreateChannelSapRsp(QAsnCreateChannelSapRsp other) {
		copy(other);
	}
}
