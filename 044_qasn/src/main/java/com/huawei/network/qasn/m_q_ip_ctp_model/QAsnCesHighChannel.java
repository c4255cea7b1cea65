/*
 * Holds one high-order channel as public fields, with its low-order channels nested in a list that
 * starts empty. The copy constructor hands all filling to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * CES高阶通道：通道号、使用状态及低阶通道
 */
@NiClass
public class QAsnCesHighChannel extends BaseFStruct {
	public int highChannelID;
	public int isUsed;
	public QAsnCesLowChannelList lowChannelList = new QAsnCesLowChannelList();

	public QAsnCesHighChannel() {
	}

	public QAsnCesHighChannel(QAsnCesHighChannel other) {
		copy(other);
	}
}
