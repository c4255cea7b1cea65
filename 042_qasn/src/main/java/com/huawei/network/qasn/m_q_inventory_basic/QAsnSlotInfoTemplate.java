/*
 * Template of four column selectors for slot attributes, each marked @Optional with indices 0 to 3
 * in declaration order and left null until set; the copy constructor uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * SlotInfoTemplate message.
 */
@NiClass
public class QAsnSlotInfoTemplate extends BaseFStruct {
	@Optional(0)
	public QAsnColumn nePhysicCP;

	@Optional(1)
	public QAsnColumn neLogicCP;

	@Optional(2)
	public QAsnColumn nmInstallCP;

	@Optional(3)
	public QAsnColumn occupyState;

	public QAsnSlotInfoTemplate() {
	}

	public QAsnSlotInfoTemplate(QAsnSlotInfoTemplate other) {
		copy(other);
	}
}
