/*
 * Request naming the rings whose details are wanted, using the index list type from the
 * q_interface package; the response returns a QAsnERPSDetailList instead.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.nglct.nemgr.q_interface.erps.QAsnERPSIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询ERPS实例详细信息请求
 */
@NiClass
public class QAsnGetERPSInsDetailsReq extends BaseFStruct {
	public QAsnERPSIndexList erpsIndexList = new QAsnERPSIndexList();

	public QAsnGetERPSInsDetailsReq() {
	}

	public QAsnGetERPSInsDetailsReq(QAsnGetERPSInsDetailsReq other) {
		copy(other);
	}
}
