/*
 * Declares a set of fields with defaults and marks two of them with @Optional. It has no encoding
 * code of its own and copies through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * CPExInfo message.
 */
@NiClass
public class QAsnCPExInfo extends BaseFStruct {
	public QAsnCPIndex cpIndex = new QAsnCPIndex();

	public byte[] physicalType = new byte[0];

	public byte[] serialNo = new byte[0];

	public byte[] version = new byte[0];

	public byte[] hardwareVersion = new byte[0];

	public byte[] bomNumber = new byte[0];

	public byte[] itemNumber = new byte[0];

	public byte[] clei = new byte[0];

	public byte[] manufactured = new byte[0];

	@Optional(0)
	public QAsnNVSList exAttribList;

	@Optional(1)
	public QAsnPortSFPInfoList sfpInfoList;

	public QAsnCPExInfo() {
	}

	public QAsnCPExInfo(QAsnCPExInfo other) {
		copy(other);
	}
}
