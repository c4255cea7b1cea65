/*
 * Answers QAsnModifyNeSliceReq with the overall error information and the NE slice list, whose
 * QAsnNeSliceInfo entries each hold their own result; copies go through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_slice_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnNeSliceInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改网元切片响应：结果及各切片的结果
 */
@NiClass
public class QAsnModifyNeSliceRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnNeSliceInfoList lstNeSlice = new QAsnNeSliceInfoList();

	public QAsnModifyNeSliceRsp() {
	}

	public QAsnModifyNeSliceRsp(QAsnModifyNeSliceRsp other) {
		copy(other);
	}
}
