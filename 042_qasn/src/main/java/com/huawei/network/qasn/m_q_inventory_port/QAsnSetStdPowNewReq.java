/*
 * Request message whose only field is a power port list, created empty so a new request never
 * holds a null list.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SetStdPowNewReq message.
 */
@NiClass
public class QAsnSetStdPowNewReq extends BaseFStruct {
	public QAsnPowerPortList portList = new QAsnPowerPortList();

	public QAsnSetStdPowNewReq() {
	}

	public QAsnSetStdPowNewReq(QAsnSetStdPowNewReq other) {
		copy(other);
	}
}
