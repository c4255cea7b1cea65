/*
 * Holds one port with its identity, level, flags and nested high-order channels as public fields;
 * the copy constructor relies on the inherited copy method to fill them.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * CES端口：端口号、名称、索引、级别、使用及通道化状态和高阶通道
 */
@NiClass
public class QAsnCesPortMap extends BaseFStruct {
	public int portID;
	/**
	 * Unlike the two object fields below, this array starts null and stays null until a caller
	 * assigns it.
	 */
	public byte[] portName;
	public QAsnUniResID portIndex = new QAsnUniResID();
	public int portLevel;
	public int isUsed;
	public int isChannelized;
	public int tuOrLU;
	public QAsnCesHighChannelList channelList = new QAsnCesHighChannelList();

	public QAsnCesPortMap() {
	}

	public QAsnCesPortMap(QAsnCesPortMap other) {
		copy(other);
	}
}
