/*
 * Asks for the slice ports of each NE in neIDList, answered by QAsnQuerySlicePortByNeIDRsp; the
 * copy constructor relies on the copy method inherited from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ip_slice_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询切片端口请求
 */
@NiClass
public class QAsnQuerySlicePortByNeIDReq extends BaseFStruct {
	public QAsnNEIDList neIDList = new QAsnNEIDList();

	public QAsnQuerySlicePortByNeIDReq() {
	}

	public QAsnQuerySlicePortByNeIDReq(QAsnQuerySlicePortByNeIDReq other) {
		copy(other);
	}
}
