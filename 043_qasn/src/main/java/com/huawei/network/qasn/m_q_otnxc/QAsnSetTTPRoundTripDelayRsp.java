/*
 * A response structure for setting TTP round-trip delay, holding only a single-return block named
 * result; copying uses the inherited copy method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置TTP环回时延响应
 */
@NiClass
public class QAsnSetTTPRoundTripDelayRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnSetTTPRoundTripDelayRsp() {
	}

	public QAsnSetTTPRoundTripDelayRsp(QAsnSetTTPRoundTripDelayRsp other) {
		copy(other);
	}
}
