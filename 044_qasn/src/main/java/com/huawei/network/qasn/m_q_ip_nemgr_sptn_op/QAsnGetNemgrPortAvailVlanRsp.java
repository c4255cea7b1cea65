/*
 * Response whose oResult carries the error info and whose list holds QAsnSncNemgrAvailVlan
 * entries, each a port key with its VLAN numbers; both start empty and copying uses the inherited
 * copy.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询端口可用VLAN响应：结果及各端口可用VLAN
 */
@NiClass
public class QAsnGetNemgrPortAvailVlanRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	public QAsnSncNemgrAvailVlanList lstAvailVlan = new QAsnSncNemgrAvailVlanList();

	public QAsnGetNemgrPortAvailVlanRsp() {
	}

	public QAsnGetNemgrPortAvailVlanRsp(QAsnGetNemgrPortAvailVlanRsp other) {
		copy(other);
	}
}
