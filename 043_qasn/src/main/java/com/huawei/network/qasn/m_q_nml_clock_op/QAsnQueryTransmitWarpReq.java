/*
 * Request that carries a port index list, created empty, and an int iQueryActual that is 0 unless
 * set. It also has an Integer bestEffort marked @Optional(0), which stays null unless assigned.
 * The copy constructor uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_nml_clock_op;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 查询端口传输时延偏差请求
 */
@NiClass
public class QAsnQueryTransmitWarpReq extends BaseFStruct {
	public QAsnPortIndexList lstPortKey = new QAsnPortIndexList();
	public int iQueryActual;
	@Optional(0) public Integer bestEffort;

	public QAsnQueryTransmitWarpReq() {
	}

	public QAsnQueryTransmitWarpReq(QAsnQueryTransmitWarpReq other) {
		copy(other);
	}
}
