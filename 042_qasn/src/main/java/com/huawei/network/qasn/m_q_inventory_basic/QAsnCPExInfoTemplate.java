/*
 * Holds ten QAsnColumn members, marked @Optional 0 to 9, as a BaseFStruct; none is initialized, so
 * each starts null until set.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * CPExInfoTemplate message.
 */
@NiClass
public class QAsnCPExInfoTemplate extends BaseFStruct {
	@Optional(0)
	public QAsnColumn physicalType;

	@Optional(1)
	public QAsnColumn serialNo;

	@Optional(2)
	public QAsnColumn version;

	@Optional(3)
	public QAsnColumn hardwareVersion;

	@Optional(4)
	public QAsnColumn bomNumber;

	@Optional(5)
	public QAsnColumn itemNumber;

	@Optional(6)
	public QAsnColumn clei;

	@Optional(7)
	public QAsnColumn manufactured;

	@Optional(8)
	public QAsnColumn sfpInfoList;

	@Optional(9)
	public QAsnColumn exAttribList;

	public QAsnCPExInfoTemplate() {
	}

	/**
	 * Builds a new instance from other through the inherited copy; what copy carries over is
	 * defined in BaseFStruct.
	 */
	public QAsnCPExInfoTemplate(QAsnCPExInfoTemplate other) {
		copy(other);
	}
}
