/*
 * Holds one low-order channel as two public int fields, both zero until set; the copy constructor
 * fills them through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * CES低阶通道：通道号及使用状态
 */
@NiClass
public class QAsnCesLowChannel extends BaseFStruct {
	public int lowChannelID;
	public int isUsed;

	public QAsnCesLowChannel() {
	}

	public QAsnCesLowChannel(QAsnCesLowChannel other) {
		copy(other);
	}
}
