/*
 * Records one NE's slice ID and description bytes with a per-slice result; QAsnNeSliceInfoList
 * carries these in the modify NE slice request and response.
 */
package com.huawei.network.qasn.m_q_ip_slice_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网元切片：网元、切片ID、描述及操作结果
 */
@NiClass
public class QAsnNeSliceInfo extends BaseFStruct {
	public int neID;
	public int sliceID;
	/**
	 * Has no initializer, unlike result, so it is null until set.
	 */
	public byte[] sliceDescription;
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnNeSliceInfo() {
	}

	public QAsnNeSliceInfo(QAsnNeSliceInfo other) {
		copy(other);
	}
}
