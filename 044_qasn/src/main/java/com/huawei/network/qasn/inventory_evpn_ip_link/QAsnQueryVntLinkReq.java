/*
 * Request message that wraps one list of queried link ports, declared as a BaseFStruct under
 * NiClass.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QueryVntLinkReq message.
 */
@NiClass
public class QAsnQueryVntLinkReq extends BaseFStruct {
	/**
	 * Starts as an empty list, so it is never null on a fresh request.
	 */
	public QueriedLinkPortList queriedLinkPorts = new QueriedLinkPortList();

	public QAsnQueryVntLinkReq() {
	}

	public QAsnQueryVntLinkReq(QAsnQueryVntLinkReq other) {
		copy(other);
	}
}
