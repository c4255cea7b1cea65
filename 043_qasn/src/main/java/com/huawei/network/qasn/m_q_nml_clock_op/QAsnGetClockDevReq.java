/*
 * Query request with an NE ID list, created empty, and an int type that is 0 unless set. It also
 * has an Integer poSearchType marked @Optional(0), which stays null unless assigned. The copy
 * constructor uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_nml_clock_op;

import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 查询时钟设备请求
 */
@NiClass
public class QAsnGetClockDevReq extends BaseFStruct {
	public QAsnClockNEIDList neIDList = new QAsnClockNEIDList();
	@Optional(0) public Integer poSearchType;
	public int type;

	public QAsnGetClockDevReq() {
	}

	public QAsnGetClockDevReq(QAsnGetClockDevReq other) {
		copy(other);
	}
}
