/*
 * A response structure for the TTP round-trip delay query: an error-info block, then a list of
 * round-trip delay entries; copying uses the inherited copy method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询TTP环回时延响应
 */
@NiClass
public class QAsnGetTTPRoundTripDelayRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();
	public QAsnTTPRoundTripDelayInfoList ttpDelayInfoList = new QAsnTTPRoundTripDelayInfoList();

	public QAsnGetTTPRoundTripDelayRsp() {
	}

	public QAsnGetTTPRoundTripDelayRsp(QAsnGetTTPRoundTripDelayRsp other) {
		copy(other);
	}
}
