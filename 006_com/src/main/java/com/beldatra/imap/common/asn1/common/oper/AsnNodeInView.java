/*
 * Links a node ID in bytes to an optional list of integer view IDs.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass()
public class AsnNodeInView extends BaseFStruct
{

	public byte[] strNodeID;/*OCTET STRING*/
	/**
	 * lstViewID is optional and left uninitialized, so it is null when the node lists no views.
	 */
	@Optional(value=0)
	public AsnNodeInViewSeqOf lstViewID;/*SEQUENCE OF*/
	public AsnNodeInView(){}
	public AsnNodeInView(AsnNodeInView t){
		this.copy(t);
	}
}
