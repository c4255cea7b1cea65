/*
 * Request that carries a list of per-port transmit warp entries, created empty. It also has an
 * Integer bestEffort marked @Optional(0), which stays null unless assigned. The copy constructor
 * fills this request from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_nml_clock_op;

import com.huawei.network.qasn.m_q_nml_clock_model.QAsnPortTransmitWarpList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 设置端口传输时延偏差请求
 */
@NiClass
public class QAsnSetTransmitWarpReq extends BaseFStruct {
	public QAsnPortTransmitWarpList lstPortTransmitWarp = new QAsnPortTransmitWarpList();
	@Optional(0) public Integer bestEffort;

	public QAsnSetTransmitWarpReq() {
	}

	public QAsnSetTransmitWarpReq(QAsnSetTransmitWarpReq other) {
		copy(other);
	}
}
