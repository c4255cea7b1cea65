/*
 * A reset request for performance registers that pairs a set mode with a QAsnPMFilterList naming
 * the objects to reset.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 复位性能寄存器请求
 */
@NiClass
public class QAsnRstPMRegReq extends BaseFStruct {
	/**
	 * Starts at -1 until the caller sets it.
	 */
	public int setMode = -1;
	public QAsnPMFilterList resetObjList = new QAsnPMFilterList();

	public QAsnRstPMRegReq() {
	}

	public QAsnRstPMRegReq(QAsnRstPMRegReq other) {
		copy(other);
	}
}
