/*
 * Response message that pairs a single-return result with a list of deactivated-port results,
 * declared as a BaseFStruct under NiClass.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * DeactiveIpLinkRsp message.
 */
@NiClass
public class QAsnDeactiveIpLinkRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	/**
	 * Both fields start as empty objects, so a fresh response holds no nulls.
	 */
	public DeactivedPortResultList lstDeactivedPortResult = new DeactivedPortResultList();

	public QAsnDeactiveIpLinkRsp() {
	}

	public QAsnDeactiveIpLinkRsp(QAsnDeactiveIpLinkRsp other) {
		copy(other);
	}
}
