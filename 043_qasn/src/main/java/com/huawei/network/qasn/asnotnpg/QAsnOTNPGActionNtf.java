/*
 * A notification carrying a protection group, a switch unit and a switch command that starts at 0;
 * copying goes through the inherited copy method.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * OTNPGActionNtf message.
 */
@NiClass
public class QAsnOTNPGActionNtf extends BaseFStruct {
	public QAsnOTNPG otnPG = new QAsnOTNPG();

	public QAsnOTNPGUnit switchUnit = new QAsnOTNPGUnit();

	public int switchCmd;

	public QAsnOTNPGActionNtf() {
	}

	public QAsnOTNPGActionNtf(QAsnOTNPGActionNtf other) {
		copy(other);
	}
}
