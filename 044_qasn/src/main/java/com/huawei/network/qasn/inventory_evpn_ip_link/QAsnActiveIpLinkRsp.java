/*
 * Response message that pairs a single-return result with a list of activated-port results,
 * declared as a BaseFStruct under NiClass.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ActiveIpLinkRsp message.
 */
@NiClass
public class QAsnActiveIpLinkRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	/**
	 * Both fields start as empty objects, so a fresh response holds no nulls.
	 */
	public ActivedPortResultList lstActivedPortResult = new ActivedPortResultList();

	public QAsnActiveIpLinkRsp() {
	}

	public QAsnActiveIpLinkRsp(QAsnActiveIpLinkRsp other) {
		copy(other);
	}
}
