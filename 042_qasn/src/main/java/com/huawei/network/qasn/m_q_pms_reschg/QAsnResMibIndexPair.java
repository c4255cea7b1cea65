/*
 * Pairs a unique resource id with a new MIB index; both start non-null, the index as a zero-length
 * byte array rather than null.
 */
package com.huawei.network.qasn.m_q_pms_reschg;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ResMibIndexPair message.
 */
@NiClass
public class QAsnResMibIndexPair extends BaseFStruct {
	public QAsnUniResID resID = new QAsnUniResID();

	public byte[] newMibIndex = new byte[0];

	public QAsnResMibIndexPair() {
	}

	public QAsnResMibIndexPair(QAsnResMibIndexPair other) {
		copy(other);
	}
}
