/*
 * Report message holding one list of resource and MIB index pairs, created empty so a new report
 * never carries a null list.
 */
package com.huawei.network.qasn.m_q_pms_reschg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * MibIndexChangedRpt message.
 */
@NiClass
public class QAsnMibIndexChangedRpt extends BaseFStruct {
	public QAsnResMibIndexPairList changedResMibIndexPairList = new QAsnResMibIndexPairList();

	public QAsnMibIndexChangedRpt() {
	}

	public QAsnMibIndexChangedRpt(QAsnMibIndexChangedRpt other) {
		copy(other);
	}
}
