/*
 * Request that carries an NE ID list, created empty, and an int pfmType that is 0 unless set. The
 * copy constructor fills this request from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_nml_clock_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询时钟性能对象请求
 */
@NiClass
public class QAsnQueryClockPfmObjReq extends BaseFStruct {
	public QAsnNEIDList neIDList = new QAsnNEIDList();
	public int pfmType;

	public QAsnQueryClockPfmObjReq() {
	}

	public QAsnQueryClockPfmObjReq(QAsnQueryClockPfmObjReq other) {
		copy(other);
	}
}
