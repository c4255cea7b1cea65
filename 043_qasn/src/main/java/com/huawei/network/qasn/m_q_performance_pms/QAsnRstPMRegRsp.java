/*
 * The reset response, which carries only a QAsnPMFilterList of the objects whose reset failed.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 复位性能寄存器响应：失败的对象
 */
@NiClass
public class QAsnRstPMRegRsp extends BaseFStruct {
	/**
	 * Starts as an empty list rather than null.
	 */
	public QAsnPMFilterList failedList = new QAsnPMFilterList();

	public QAsnRstPMRegRsp() {
	}

	public QAsnRstPMRegRsp(QAsnRstPMRegRsp other) {
		copy(other);
	}
}
