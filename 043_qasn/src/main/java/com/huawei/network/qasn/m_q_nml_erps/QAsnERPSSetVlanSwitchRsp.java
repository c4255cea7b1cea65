/*
 * Response pairing the overall result with a VLAN switch table list; it mirrors the delete and
 * query responses, which carry the same two field types.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置ERPS主环VLAN切换表响应：结果及切换表
 */
@NiClass
public class QAsnERPSSetVlanSwitchRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnERPSVlanSwitchTableList vlanSwitchTable = new QAsnERPSVlanSwitchTableList();

	public QAsnERPSSetVlanSwitchRsp() {
	}

	public QAsnERPSSetVlanSwitchRsp(QAsnERPSSetVlanSwitchRsp other) {
		copy(other);
	}
}
