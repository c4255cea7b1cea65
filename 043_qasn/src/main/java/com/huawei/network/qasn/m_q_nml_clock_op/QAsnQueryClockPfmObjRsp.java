/*
 * Response that pairs a result status with a list of clock performance objects. Both fields start
 * as empty objects, never null, and the copy constructor fills this instance from another response
 * through the inherited copy.
 */
package com.huawei.network.qasn.m_q_nml_clock_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockPfmObjList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询时钟性能对象响应
 */
@NiClass
public class QAsnQueryClockPfmObjRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnClockPfmObjList clockPfmObjList = new QAsnClockPfmObjList();

	public QAsnQueryClockPfmObjRsp() {
	}

	public QAsnQueryClockPfmObjRsp(QAsnQueryClockPfmObjRsp other) {
		copy(other);
	}
}
