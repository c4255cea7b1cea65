/*
 * Request naming the network element types whose type information is wanted; the ID list starts
 * empty rather than null.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元类型信息请求：网元类型ID列表
 */
@NiClass
public class QAsnNmsGetEquipmentTypeInfoReq extends BaseFStruct {
	public QAsnNeTypeIDList neTypeIDList = new QAsnNeTypeIDList();

	public QAsnNmsGetEquipmentTypeInfoReq() {
	}

	/**
	 * Takes its field values from other through the inherited copy.
	 */
	public QAsnNmsGetEquipmentTypeInfoReq(QAsnNmsGetEquipmentTypeInfoReq other) {
		copy(other);
	}
}
