/*
 * Response pairing a QAsnErrInfoReturn result with the slots found, grouped per NE in a
 * QAsnNESlotInfoList; both members are created at construction.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetSlotInfoRsp message.
 */
@NiClass
public class QAsnGetSlotInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnNESlotInfoList neSlotInfoList = new QAsnNESlotInfoList();

	public QAsnGetSlotInfoRsp() {
	}

	public QAsnGetSlotInfoRsp(QAsnGetSlotInfoRsp other) {
		copy(other);
	}
}
