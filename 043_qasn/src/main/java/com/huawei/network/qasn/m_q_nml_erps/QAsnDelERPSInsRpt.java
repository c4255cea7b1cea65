/*
 * Report that carries an ERPS index list, imported from another package and created empty, plus a
 * poTaskFlag byte array left null until assigned. The copy constructor uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.nglct.nemgr.q_interface.erps.QAsnERPSIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ERPS实例删除上报
 */
@NiClass
public class QAsnDelERPSInsRpt extends BaseFStruct {
	public QAsnERPSIndexList erpsIndexList = new QAsnERPSIndexList();
	// 任务标识（可选）
	public byte[] poTaskFlag = null;

	public QAsnDelERPSInsRpt() {
	}

	public QAsnDelERPSInsRpt(QAsnDelERPSInsRpt other) {
		copy(other);
	}
}
