/*
 * Response that pairs a result status with an ERPS index list imported from another package. Both
 * fields are created non-null, and the copy constructor fills this instance from another response
 * through the inherited copy.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.nemgr.q_interface.erps.QAsnERPSIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除ERPS实例响应：结果及各实例索引
 */
@NiClass
public class QAsnDelERPSInsRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnERPSIndexList erpsIndexList = new QAsnERPSIndexList();

	public QAsnDelERPSInsRsp() {
	}

	public QAsnDelERPSInsRsp(QAsnDelERPSInsRsp other) {
		copy(other);
	}
}
