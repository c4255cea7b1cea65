/*
 * Request carrying a list of VLAN switch table entries to delete; the list starts empty, so a new
 * request holds no entries.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除ERPS主环VLAN切换表请求
 */
@NiClass
public class QAsnERPSDelVlanSwitchReq extends BaseFStruct {
	public QAsnERPSVlanSwitchTableList vlanSwitchTable = new QAsnERPSVlanSwitchTableList();

	public QAsnERPSDelVlanSwitchReq() {
	}

	public QAsnERPSDelVlanSwitchReq(QAsnERPSDelVlanSwitchReq other) {
		copy(other);
	}
}
