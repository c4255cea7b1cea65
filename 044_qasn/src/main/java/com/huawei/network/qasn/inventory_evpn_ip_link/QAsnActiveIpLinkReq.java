/*
 * Request message that wraps one list of activated ports, declared as a BaseFStruct under NiClass.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ActiveIpLinkReq message.
 */
@NiClass
public class QAsnActiveIpLinkReq extends BaseFStruct {
	/**
	 * Starts as an empty list, so it is never null on a fresh request.
	 */
	public ActivedPortList activedIpLinks = new ActivedPortList();

	public QAsnActiveIpLinkReq() {
	}

	public QAsnActiveIpLinkReq(QAsnActiveIpLinkReq other) {
		copy(other);
	}
}
