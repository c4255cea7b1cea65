/*
 * Request for the special info of the ports in portIndexList, a QAsnPortIndexList that is created
 * at construction and so starts empty.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetPortSpecialInfoReq message.
 */
@NiClass
public class QAsnGetPortSpecialInfoReq extends BaseFStruct {
	public QAsnPortIndexList portIndexList = new QAsnPortIndexList();

	public QAsnGetPortSpecialInfoReq() {
	}

	public QAsnGetPortSpecialInfoReq(QAsnGetPortSpecialInfoReq other) {
		copy(other);
	}
}
