package com.huawei.network.qasn.m_q_nml_clock_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 手工切换时钟请求
 */
@NiClass
public class QAsnManualSwitchClockReq extends BaseFStruct {


	public QAsnManualSwitchClockReq() {
	}

	public QAsnManualSwitchClockReq(QAsnManualSwitchClockReq other) {
		copy(other);
	}
}
