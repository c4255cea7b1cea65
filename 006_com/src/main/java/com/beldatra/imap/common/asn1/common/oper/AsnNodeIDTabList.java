/*
 * List of AsnNodeIDTab entries, each giving one node's parent submap ID and node ID.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNodeIDTabList extends BaseFStructList<AsnNodeIDTab>
{

	private static final long serialVersionUID = -5609457723400800907L;

	public AsnNodeIDTabList(){}
	public AsnNodeIDTabList(AsnNodeIDTabList t){
		this.copy(t);
	}
}
