/*
 * Model entry with two int IDs, a byte array for the board type name that starts as null, and a
 * QAsnCesPortMapList created empty; copying uses the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * CES空闲单板：网元、槽位、单板类型及端口
 */
@NiClass
public class QAsnCesBoardMap extends BaseFStruct {
	public int neID;
	public int slotID;
	public byte[] boardTypeName;
	public QAsnCesPortMapList portList = new QAsnCesPortMapList();

	public QAsnCesBoardMap() {
	}

	public QAsnCesBoardMap(QAsnCesBoardMap other) {
		copy(other);
	}
}
