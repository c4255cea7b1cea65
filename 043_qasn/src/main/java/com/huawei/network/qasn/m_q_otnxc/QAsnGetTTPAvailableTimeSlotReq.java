/*
 * A request structure for querying the available time slots of TTPs, carrying a list of TTP
 * indexes; the copy constructor uses the inherited copy method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询TTP可用时隙请求
 */
@NiClass
public class QAsnGetTTPAvailableTimeSlotReq extends BaseFStruct {
	public QAsnTTPIndexList ttpIndexList = new QAsnTTPIndexList();

	public QAsnGetTTPAvailableTimeSlotReq() {
	}

	public QAsnGetTTPAvailableTimeSlotReq(QAsnGetTTPAvailableTimeSlotReq other) {
		copy(other);
	}
}
