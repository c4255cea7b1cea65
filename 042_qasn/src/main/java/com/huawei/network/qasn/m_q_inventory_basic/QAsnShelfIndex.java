/*
 * Index of a shelf: a primitive NE id that defaults to 0 and a boxed shelf id marked @Optional(0)
 * that stays null until set.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * ShelfIndex message.
 */
@NiClass
public class QAsnShelfIndex extends BaseFStruct {
	public int neID;

	@Optional(0)
	public Integer shelfID;

	public QAsnShelfIndex() {
	}

	public QAsnShelfIndex(QAsnShelfIndex other) {
		copy(other);
	}
}
