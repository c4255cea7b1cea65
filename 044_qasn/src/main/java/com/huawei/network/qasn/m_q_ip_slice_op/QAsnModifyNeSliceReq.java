/*
 * Carries the NE slices to modify, each a QAsnNeSliceInfo, answered by QAsnModifyNeSliceRsp; the
 * copy constructor relies on the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_slice_op;

import com.huawei.network.qasn.m_q_ip_slice_model.QAsnNeSliceInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改网元切片请求
 */
@NiClass
public class QAsnModifyNeSliceReq extends BaseFStruct {
	public QAsnNeSliceInfoList lstNeSlice = new QAsnNeSliceInfoList();

	public QAsnModifyNeSliceReq() {
	}

	public QAsnModifyNeSliceReq(QAsnModifyNeSliceReq other) {
		copy(other);
	}
}
