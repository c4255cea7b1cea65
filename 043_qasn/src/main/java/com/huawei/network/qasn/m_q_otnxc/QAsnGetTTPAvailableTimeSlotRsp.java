/*
 * A response structure for the TTP available-time-slot query: an error-info block, then a list of
 * TTP time-slot entries; copying uses the inherited copy method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询TTP可用时隙响应
 */
@NiClass
public class QAsnGetTTPAvailableTimeSlotRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();
	public QAsnTTPTimeSlotInfoList ttpTimeSlotInfoList = new QAsnTTPTimeSlotInfoList();

	public QAsnGetTTPAvailableTimeSlotRsp() {
	}

	public QAsnGetTTPAvailableTimeSlotRsp(QAsnGetTTPAvailableTimeSlotRsp other) {
		copy(other);
	}
}
