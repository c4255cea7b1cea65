/*
 * Response that pairs the result status oResult with the list of per-port transmit warp entries.
 * Both fields are created non-null, and the copy constructor fills this instance from another
 * response through the inherited copy.
 */
package com.huawei.network.qasn.m_q_nml_clock_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnPortTransmitWarpList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置端口传输时延偏差响应
 */
@NiClass
public class QAsnSetTransmitWarpRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	public QAsnPortTransmitWarpList lstPortTransmitWarp = new QAsnPortTransmitWarpList();

	public QAsnSetTransmitWarpRsp() {
	}

	public QAsnSetTransmitWarpRsp(QAsnSetTransmitWarpRsp other) {
		copy(other);
	}
}
