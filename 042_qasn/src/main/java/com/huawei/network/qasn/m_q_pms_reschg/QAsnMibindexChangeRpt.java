/*
 * Report message with an int neID, a resource id created empty, and a mibIndex byte array that
 * stays null until set.
 */
package com.huawei.network.qasn.m_q_pms_reschg;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 接口MIB索引变化上报：网元、资源及新的MIB索引
 */
@NiClass
public class QAsnMibindexChangeRpt extends BaseFStruct {
	public int neID;
	public QAsnUniResID resID = new QAsnUniResID();
	public byte[] mibIndex;

	public QAsnMibindexChangeRpt() {
	}

	public QAsnMibindexChangeRpt(QAsnMibindexChangeRpt other) {
		copy(other);
	}
}
