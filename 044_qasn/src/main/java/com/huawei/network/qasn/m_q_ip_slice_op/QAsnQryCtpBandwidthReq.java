/*
 * Asks for the bandwidth of each CTP named by resource ID in lstCtpKey, answered by
 * QAsnQryCtpBandwidthRsp; copies use the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_slice_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询CTP带宽请求
 */
@NiClass
public class QAsnQryCtpBandwidthReq extends BaseFStruct {
	public QAsnUniResIDList lstCtpKey = new QAsnUniResIDList();

	public QAsnQryCtpBandwidthReq() {
	}

	public QAsnQryCtpBandwidthReq(QAsnQryCtpBandwidthReq other) {
		copy(other);
	}
}
