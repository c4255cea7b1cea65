/*
 * Reply to the port VLAN ID check: an error result plus a list of SAPs holding ports and VLANs.
 * Both fields start as empty objects, and copying goes through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 校验端口VLAN ID响应：结果及端口与VLAN
 */
@NiClass
public class QAsnVerifyPortVlanIDRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnSAPList portAndVlanList = new QAsnSAPList();

	public QAsnVerifyPortVlanIDRsp() {
	}

	public QAsnVerifyPortVlanIDRsp(QAsnVerifyPortVlanIDRsp other) {
		copy(other);
	}
}
