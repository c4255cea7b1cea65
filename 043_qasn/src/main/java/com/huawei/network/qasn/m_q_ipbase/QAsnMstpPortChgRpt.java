/*
 * Report with a single port info list, portInfoList, which starts empty; the copy constructor
 * fills this object through the copy inherited from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Report QAsnMstpPortChgRpt (the fields the NE managers use).
 */
@NiClass
public class QAsnMstpPortChgRpt extends BaseFStruct {
	public QAsnMstpPortInfoList portInfoList = new QAsnMstpPortInfoList();

	public QAsnMstpPortChgRpt() {
	}

	public QAsnMstpPortChgRpt(QAsnMstpPortChgRpt other) {
		copy(other);
	}
}
