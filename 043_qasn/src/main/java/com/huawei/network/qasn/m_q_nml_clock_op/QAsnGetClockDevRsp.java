/*
 * Response that pairs a result status with a list of clock NE entries. Both fields start as empty
 * objects, and the copy constructor fills this instance from another response through the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_nml_clock_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询时钟设备响应
 */
@NiClass
public class QAsnGetClockDevRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnClockNEList clockNEList = new QAsnClockNEList();

	public QAsnGetClockDevRsp() {
	}

	public QAsnGetClockDevRsp(QAsnGetClockDevRsp other) {
		copy(other);
	}
}
