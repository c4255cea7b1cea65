/*
 * Pairs a CP index with the list of attributes supported for it, as plain public fields that start
 * as empty instances; all other behavior is inherited from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Structure QAsnGetCPSupportInfo (the fields the NE managers use).
 */
@NiClass
public class QAsnGetCPSupportInfo extends BaseFStruct {
	public QSupportAttrInfolist supportAttrList = new QSupportAttrInfolist();
	public QAsnCPIndex cpIndex = new QAsnCPIndex();

	public QAsnGetCPSupportInfo() {
	}

	public QAsnGetCPSupportInfo(QAsnGetCPSupportInfo other) {
		copy(other);
	}
}
