/*
 * List of AsnNodeInView entries, each tying one node ID to its views.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNodeInViewList extends BaseFStructList<AsnNodeInView>
{

	private static final long serialVersionUID = -2591407368616734318L;

	public AsnNodeInViewList(){}
	public AsnNodeInViewList(AsnNodeInViewList t){
		this.copy(t);
	}
}
