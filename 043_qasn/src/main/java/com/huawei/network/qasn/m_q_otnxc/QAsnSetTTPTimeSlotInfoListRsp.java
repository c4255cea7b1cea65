/*
 * A response structure for setting TTP time-slot info, holding only a single-return block named
 * result; the copy constructor uses the inherited copy method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置TTP时隙信息响应
 */
@NiClass
public class QAsnSetTTPTimeSlotInfoListRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnSetTTPTimeSlotInfoListRsp() {
	}

	public QAsnSetTTPTimeSlotInfoListRsp(QAsnSetTTPTimeSlotInfoListRsp other) {
		copy(other);
	}
}
