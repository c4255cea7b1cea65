/*
 * Every field here is optional and null on a new instance; the five parameter fields are
 * QAsnColumn values, while the last three are plain Integer as in QAsnLMSPPara.
 */
package com.huawei.network.qasn.m_q_nml_protect;

import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * LMSP保护组参数模板：出现的字段即为要修改的参数（各设备适配器的SetPGPara据此置修改标志）
 */
@NiClass
public class QAsnLMSPParaTemplate extends BaseFStruct {
	/**
	 * Field order differs from QAsnLMSPPara, where switchMode comes first; indices here run 0 to 7
	 * in declaration order.
	 */
	@Optional(0) public QAsnColumn revertive;
	@Optional(1) public QAsnColumn wtrtime;
	@Optional(2) public QAsnColumn switchMode;
	@Optional(3) public QAsnColumn protocalType;
	@Optional(4) public QAsnColumn sdFlag;
	@Optional(5) public Integer poSDSFPriTag;
	@Optional(6) public Integer poSwitchIndication;
	@Optional(7) public Integer poActivationState;

	public QAsnLMSPParaTemplate() {
	}

	public QAsnLMSPParaTemplate(QAsnLMSPParaTemplate other) {
		copy(other);
	}
}
