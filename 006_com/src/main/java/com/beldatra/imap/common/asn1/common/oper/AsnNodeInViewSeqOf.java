/*
 * List of BigInteger values, used as the optional lstViewID of AsnNodeInView.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNodeInViewSeqOf extends BaseFStructList<java.math.BigInteger>
{

	private static final long serialVersionUID = -4346042825006296957L;

	public AsnNodeInViewSeqOf(){}
	public AsnNodeInViewSeqOf(AsnNodeInViewSeqOf t){
		this.copy(t);
	}
}
