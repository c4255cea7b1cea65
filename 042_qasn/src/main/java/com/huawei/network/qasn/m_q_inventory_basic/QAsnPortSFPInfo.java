/*
 * SFP details for one port; all eight members are optional at indices 0 to 7 and start null, so an
 * unset member differs from an empty one. Six are byte arrays, one a QAsnNVSList, and portPlugFlag
 * a boxed Integer.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * PortSFPInfo message.
 */
@NiClass
public class QAsnPortSFPInfo extends BaseFStruct {
	@Optional(0)
	public byte[] portName = null;

	@Optional(1)
	public byte[] portSFPInfo = null;

	@Optional(2)
	public byte[] portClei = null;

	@Optional(3)
	public byte[] portBarCode = null;

	@Optional(4)
	public byte[] portItem = null;

	@Optional(5)
	public byte[] portmanufactured = null;

	@Optional(6)
	public QAsnNVSList exAttribList = null;

	@Optional(7)
	public Integer portPlugFlag = null;

	public QAsnPortSFPInfo() {
	}

	public QAsnPortSFPInfo(QAsnPortSFPInfo other) {
		copy(other);
	}
}
