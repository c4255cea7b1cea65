/*
 * Answers QAsnQuerySlicePortByNeIDReq with the overall error information and the slice ports
 * returned, as QAsnSliceCtp entries holding CTP keys and slice IDs; copies go through the
 * inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_slice_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnSliceCtpList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询切片端口响应：结果及切片端口
 */
@NiClass
public class QAsnQuerySlicePortByNeIDRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnSliceCtpList sliceCtpList = new QAsnSliceCtpList();

	public QAsnQuerySlicePortByNeIDRsp() {
	}

	public QAsnQuerySlicePortByNeIDRsp(QAsnQuerySlicePortByNeIDRsp other) {
		copy(other);
	}
}
