/*
 * Parameter record with five required int settings, 0 by default, and four optional settings boxed
 * as Integer so they can be null when absent.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * LMSP保护组参数：倒换模式、恢复模式、WTR时间、SD使能及协议类型
 */
@NiClass
public class QAsnLMSPPara extends BaseFStruct {
	public int switchMode;
	public int revertive;
	public int wtrtime;
	public int sdFlag;
	public int protocalType;
	/**
	 * Optional indices 0 to 3 follow declaration order.
	 */
	@Optional(0) public Integer poSDSFPriTag;
	@Optional(1) public Integer poSwitchIndication;
	@Optional(2) public Integer poActivationState;
	@Optional(3) public Integer mspID;

	public QAsnLMSPPara() {
	}

	public QAsnLMSPPara(QAsnLMSPPara other) {
		copy(other);
	}
}
