/*
 * Request message that wraps one list of deactivated ports, declared as a BaseFStruct under
 * NiClass.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * DeactiveIpLinkReq message.
 */
@NiClass
public class QAsnDeactiveIpLinkReq extends BaseFStruct {
	/**
	 * Starts as an empty list, so it is never null on a fresh request.
	 */
	public DeactivedPortList deactivedIpLinks = new DeactivedPortList();

	public QAsnDeactiveIpLinkReq() {
	}

	public QAsnDeactiveIpLinkReq(QAsnDeactiveIpLinkReq other) {
		copy(other);
	}
}
