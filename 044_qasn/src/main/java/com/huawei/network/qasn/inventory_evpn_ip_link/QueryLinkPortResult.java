/*
 * Carries one link-port query result: a return status, the link id and name as raw bytes, an
 * integer link type, and the port with its protocol. The copy constructor hands the work to the
 * base class's copy.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QueryLinkPortResult message.
 */
@NiClass
public class QueryLinkPortResult extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	/**
	 * Byte fields start as empty arrays and object fields start as new instances, so a fresh
	 * result has no null member.
	 */
	public byte[] vntLinkId = new byte[0];

	public byte[] name = new byte[0];

	public int linkType;

	public Port port = new Port();

	public PortProtocol portVntProtocol = new PortProtocol();

	public QueryLinkPortResult() {
	}

	public QueryLinkPortResult(QueryLinkPortResult other) {
		copy(other);
	}
}
