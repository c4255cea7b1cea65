/*
 * A notification holding a single list of OTN protection groups, initially empty; copying uses the
 * inherited copy method.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * OTNPGDeleteNtf message.
 */
@NiClass
public class QAsnOTNPGDeleteNtf extends BaseFStruct {
	public QAsnOTNPGList pgList = new QAsnOTNPGList();

	public QAsnOTNPGDeleteNtf() {
	}

	public QAsnOTNPGDeleteNtf(QAsnOTNPGDeleteNtf other) {
		copy(other);
	}
}
