/*
 * Carries the slice ports to set, each a QAsnSliceCtp, answered by QAsnSetSliceCtpRsp; copies use
 * the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_slice_op;

import com.huawei.network.qasn.m_q_ip_slice_model.QAsnSliceCtpList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置切片端口请求
 */
@NiClass
public class QAsnSetSliceCtpReq extends BaseFStruct {
	public QAsnSliceCtpList sliceCtpList = new QAsnSliceCtpList();

	public QAsnSetSliceCtpReq() {
	}

	public QAsnSetSliceCtpReq(QAsnSetSliceCtpReq other) {
		copy(other);
	}
}
