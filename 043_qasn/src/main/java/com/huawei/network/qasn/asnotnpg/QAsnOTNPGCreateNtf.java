/*
 * A notification carrying one list of OTN protection groups that starts empty; copying goes
 * through the inherited copy method.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * OTNPGCreateNtf message.
 */
@NiClass
public class QAsnOTNPGCreateNtf extends BaseFStruct {
	public QAsnOTNPGList pgList = new QAsnOTNPGList();

	public QAsnOTNPGCreateNtf() {
	}

	public QAsnOTNPGCreateNtf(QAsnOTNPGCreateNtf other) {
		copy(other);
	}
}
