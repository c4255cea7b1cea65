/*
 * Name of one object: its QAsnPortIndex plus objName as raw bytes, which starts as an empty array
 * rather than null.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ObjName message.
 */
@NiClass
public class QAsnObjName extends BaseFStruct {
	public QAsnPortIndex obj = new QAsnPortIndex();

	public byte[] objName = new byte[0];

	public QAsnObjName() {
	}

	public QAsnObjName(QAsnObjName other) {
		copy(other);
	}
}
