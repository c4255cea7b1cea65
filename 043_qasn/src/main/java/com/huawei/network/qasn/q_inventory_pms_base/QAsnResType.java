/*
 * Holds a resource main type and subtype as ints. Both start at -1 rather than 0 until they are
 * assigned.
 */
package com.huawei.network.qasn.q_inventory_pms_base;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 性能资源的主类型与子类型
 */
@NiClass
public class QAsnResType extends BaseFStruct {
	public int resMainType = -1;
	public int resSubType = -1;

	public QAsnResType() {
	}

	public QAsnResType(QAsnResType other) {
		copy(other);
	}
}
