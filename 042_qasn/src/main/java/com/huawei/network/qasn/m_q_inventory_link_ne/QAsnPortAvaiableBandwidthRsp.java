/*
 * Response that holds a single-return result and the remaining bandwidth of each port, both
 * created empty with the object.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * PortAvaiableBandwidthRsp message.
 */
@NiClass
public class QAsnPortAvaiableBandwidthRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnPortAvaiBandInfoList portRemainBwList = new QAsnPortAvaiBandInfoList();

	public QAsnPortAvaiableBandwidthRsp() {
	}

	public QAsnPortAvaiableBandwidthRsp(QAsnPortAvaiableBandwidthRsp other) {
		// Fills this instance from other through the inherited copy method.
		copy(other);
	}
}
