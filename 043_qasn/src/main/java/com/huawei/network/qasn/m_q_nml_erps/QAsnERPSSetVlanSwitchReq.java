/*
 * Request carrying VLAN switch table entries to set; its field has the same name and type as the
 * one in the delete request.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置ERPS主环VLAN切换表请求
 */
@NiClass
public class QAsnERPSSetVlanSwitchReq extends BaseFStruct {
	public QAsnERPSVlanSwitchTableList vlanSwitchTable = new QAsnERPSVlanSwitchTableList();

	public QAsnERPSSetVlanSwitchReq() {
	}

	public QAsnERPSSetVlanSwitchReq(QAsnERPSSetVlanSwitchReq other) {
		copy(other);
	}
}
