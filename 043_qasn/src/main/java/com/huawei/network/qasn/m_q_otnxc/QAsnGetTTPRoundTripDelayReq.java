/*
 * A request structure for querying TTP round-trip delay; it carries the same round-trip delay info
 * list type that the response returns.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询TTP环回时延请求
 */
@NiClass
public class QAsnGetTTPRoundTripDelayReq extends BaseFStruct {
	public QAsnTTPRoundTripDelayInfoList ttpIndexRouteTrpList = new QAsnTTPRoundTripDelayInfoList();

	public QAsnGetTTPRoundTripDelayReq() {
	}

	public QAsnGetTTPRoundTripDelayReq(QAsnGetTTPRoundTripDelayReq other) {
		copy(other);
	}
}
