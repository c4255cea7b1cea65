/*
 * Request with no fields of its own. The copy constructor only passes other to the inherited copy.
 */
package com.huawei.network.qasn.m_q_unisight_if_adapt_subsystem_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 使能所有支持LLDP的网元的LLDP请求（无参数）
 */
@NiClass
public class QAsnEnableLLDPREQ extends BaseFStruct {

	public QAsnEnableLLDPREQ() {
	}

	public QAsnEnableLLDPREQ(QAsnEnableLLDPREQ other) {
		copy(other);
	}
}
