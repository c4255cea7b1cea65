/*
 * Reply to the equipment type info query: a result and the list of type information, both
 * constructed empty so neither field starts as null.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元类型信息响应：结果及各网元类型信息
 */
@NiClass
public class QAsnNmsGetEquipmentTypeInfoRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnEquipmentTypeInfoList neTypeInfo = new QAsnEquipmentTypeInfoList();

	public QAsnNmsGetEquipmentTypeInfoRsp() {
	}

	/**
	 * Takes its field values from other through the inherited copy.
	 */
	public QAsnNmsGetEquipmentTypeInfoRsp(QAsnNmsGetEquipmentTypeInfoRsp other) {
		copy(other);
	}
}
