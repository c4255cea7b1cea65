/*
 * Report that carries a list of clock NE entries, created empty so callers can fill it. The copy
 * constructor fills this report from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_nml_clock_op;

import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 时钟设备新增上报
 */
@NiClass
public class QAsnClockDevAddRpt extends BaseFStruct {
	public QAsnClockNEList clockNEList = new QAsnClockNEList();

	public QAsnClockDevAddRpt() {
	}

	public QAsnClockDevAddRpt(QAsnClockDevAddRpt other) {
		copy(other);
	}
}
