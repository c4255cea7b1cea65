/*
 * Describes one slice port: its CTP key, an optional name, the slice IDs tied to it, an optional
 * operation mask and a per-port result.
 */
package com.huawei.network.qasn.m_q_ip_slice_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 切片端口：CTP、名称、切片ID、操作类型及操作结果
 */
@NiClass
public class QAsnSliceCtp extends BaseFStruct {
	public QAsnUniResID ctpKey = new QAsnUniResID();
	/**
	 * Has no initializer, like poOperMask below, so both optional fields stay null until a caller
	 * sets them.
	 */
	@Optional(0) public byte[] poCtpName;
	public QAsnIntList sliceIDList = new QAsnIntList();
	@Optional(1) public Integer poOperMask;
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnSliceCtp() {
	}

	public QAsnSliceCtp(QAsnSliceCtp other) {
		copy(other);
	}
}
