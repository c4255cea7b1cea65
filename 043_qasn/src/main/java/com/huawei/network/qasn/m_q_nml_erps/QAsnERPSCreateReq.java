/*
 * Request body carrying the list of ERPS instances to create; the copy constructor fills this
 * instance from another through the base copy.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建ERPS实例请求
 */
@NiClass
public class QAsnERPSCreateReq extends BaseFStruct {
	public QAsnERPSInfoList erpsList = new QAsnERPSInfoList();

	public QAsnERPSCreateReq() {
	}

	public QAsnERPSCreateReq(QAsnERPSCreateReq other) {
		copy(other);
	}
}
