/*
 * Request naming rings by the imported index list; unlike the set and delete requests, it carries
 * no switch table entries, only the keys to look up.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.nglct.nemgr.q_interface.erps.QAsnERPSIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询ERPS主环VLAN切换表请求
 */
@NiClass
public class QAsnGetERPSVlanSwitchTableReq extends BaseFStruct {
	public QAsnERPSIndexList erpsKeyList = new QAsnERPSIndexList();

	public QAsnGetERPSVlanSwitchTableReq() {
	}

	public QAsnGetERPSVlanSwitchTableReq(QAsnGetERPSVlanSwitchTableReq other) {
		copy(other);
	}
}
