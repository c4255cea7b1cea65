/*
 * Report that carries an ERPS info list, created empty, and a poTaskFlag byte array that is
 * explicitly null until assigned. The copy constructor uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ERPS实例创建上报
 */
@NiClass
public class QAsnAddERPSInsRpt extends BaseFStruct {
	public QAsnERPSInfoList erpsInfoList = new QAsnERPSInfoList();
	// 任务标识（可选）
	public byte[] poTaskFlag = null;

	public QAsnAddERPSInsRpt() {
	}

	public QAsnAddERPSInsRpt(QAsnAddERPSInsRpt other) {
		copy(other);
	}
}
