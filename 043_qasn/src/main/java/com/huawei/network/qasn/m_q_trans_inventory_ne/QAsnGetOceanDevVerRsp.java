package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询海量设备版本响应: one entry (neID, isNewOcean) per NE of the request.
 */
@NiClass
public class QAsnGetOceanDevVerRsp extends BaseFStruct {
	/**
	 * No result code is carried; the version list is the only field.
	 */
	public QAsnOceanVerStruList devVerList = new QAsnOceanVerStruList();

	public QAsnGetOceanDevVerRsp() {
	}

	public QAsnGetOceanDevVerRsp(QAsnGetOceanDevVerRsp other) {
		copy(other);
	}
}
