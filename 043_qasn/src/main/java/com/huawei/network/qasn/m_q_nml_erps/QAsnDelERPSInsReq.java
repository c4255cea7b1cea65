/*
 * Request that carries an ERPS index list, imported from another package and created empty, plus
 * an int userID that is 0 unless set. The copy constructor fills this request through the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.nglct.nemgr.q_interface.erps.QAsnERPSIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除ERPS实例请求
 */
@NiClass
public class QAsnDelERPSInsReq extends BaseFStruct {
	public QAsnERPSIndexList erpsIndexList = new QAsnERPSIndexList();
	// 操作用户
	public int userID;

	public QAsnDelERPSInsReq() {
	}

	public QAsnDelERPSInsReq(QAsnDelERPSInsReq other) {
		copy(other);
	}
}
