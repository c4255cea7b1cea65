/*
 * Configuration of one card: its CP index, seven byte-array text fields, an operation result and a
 * slot type, plus an optional attribute list at index 0.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * CardCfgInfo message.
 */
@NiClass
public class QAsnCardCfgInfo extends BaseFStruct {
	public QAsnCPIndex cpIndex = new QAsnCPIndex();

	/**
	 * Byte arrays start empty rather than null, so every mandatory field holds a value; only
	 * exAttribList starts null.
	 */
	public byte[] cardType = new byte[0];

	public byte[] barCode = new byte[0];

	public byte[] biosVer = new byte[0];

	public byte[] pcbVer = new byte[0];

	public byte[] logicVer = new byte[0];

	public byte[] softVer = new byte[0];

	public byte[] description = new byte[0];

	public int operResult;

	public int slotType;

	@Optional(0)
	public QAsnNVSList exAttribList = null;

	public QAsnCardCfgInfo() {
	}

	public QAsnCardCfgInfo(QAsnCardCfgInfo other) {
		copy(other);
	}
}
