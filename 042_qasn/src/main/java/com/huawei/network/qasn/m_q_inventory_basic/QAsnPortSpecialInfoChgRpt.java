/*
 * Report message carrying one list of port special-info records; the list starts empty rather than
 * null, and the second constructor fills this instance through the inherited copy.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * PortSpecialInfoChgRpt message.
 */
@NiClass
public class QAsnPortSpecialInfoChgRpt extends BaseFStruct {
	public QAsnPortSpecialInfoList portSpecialInfoList = new QAsnPortSpecialInfoList();

	public QAsnPortSpecialInfoChgRpt() {
	}

	public QAsnPortSpecialInfoChgRpt(QAsnPortSpecialInfoChgRpt other) {
		copy(other);
	}
}
