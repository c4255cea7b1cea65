/*
 * Pairs an indicator ID, -1 until set, with a value byte array that starts empty rather than null.
 * Copying uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 一个性能指标的值
 */
@NiClass
public class QAsnPMDataRecord extends BaseFStruct {
	public int indicatorID = -1;
	public byte[] value = new byte[0];

	public QAsnPMDataRecord() {
	}

	public QAsnPMDataRecord(QAsnPMDataRecord other) {
		copy(other);
	}
}
