/*
 * Answers QAsnSetSliceCtpReq with the overall error information and the slice port list, whose
 * QAsnSliceCtp entries each hold their own result; copies go through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_slice_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnSliceCtpList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置切片端口响应：结果及各端口的结果
 */
@NiClass
public class QAsnSetSliceCtpRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnSliceCtpList sliceCtpList = new QAsnSliceCtpList();

	public QAsnSetSliceCtpRsp() {
	}

	public QAsnSetSliceCtpRsp(QAsnSetSliceCtpRsp other) {
		copy(other);
	}
}
