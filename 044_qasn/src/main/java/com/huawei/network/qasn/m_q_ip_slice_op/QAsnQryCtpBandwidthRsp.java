/*
 * Answers QAsnQryCtpBandwidthReq with the overall error information and a QAsnCtpBandwidthList of
 * the bandwidth entries returned; the copy constructor fills a new instance through the inherited
 * copy method.
 */
package com.huawei.network.qasn.m_q_ip_slice_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnCtpBandwidthList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询CTP带宽响应：结果及各CTP带宽
 */
@NiClass
public class QAsnQryCtpBandwidthRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnCtpBandwidthList lstCtpBandwidth = new QAsnCtpBandwidthList();

	public QAsnQryCtpBandwidthRsp() {
	}

	public QAsnQryCtpBandwidthRsp(QAsnQryCtpBandwidthRsp other) {
		copy(other);
	}
}
