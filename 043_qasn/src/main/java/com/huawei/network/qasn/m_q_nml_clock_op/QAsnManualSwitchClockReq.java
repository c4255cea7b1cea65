/*
 * Request with int neID, type and mode, each 0 unless set. It also has a byte array clockIDTo
 * marked @Optional(0), which stays null unless assigned. The copy constructor uses the inherited
 * copy.
 */
package com.huawei.network.qasn.m_q_nml_clock_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 手工切换时钟请求
 */
@NiClass
public class QAsnManualSwitchClockReq extends BaseFStruct {
	public int neID;
	public int type;
	public int mode;
	@Optional(0) public byte[] clockIDTo;


	public QAsnManualSwitchClockReq() {
	}

	public QAsnManualSwitchClockReq(QAsnManualSwitchClockReq other) {
		copy(other);
	}
}
