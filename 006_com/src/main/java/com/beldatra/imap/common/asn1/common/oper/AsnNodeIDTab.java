/*
 * Identifies a node by its parent submap ID and node ID, both held as raw byte arrays.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnNodeIDTab extends BaseFStruct
{

	public byte[] strParentSubmapID;/*OCTET STRING*/
	public byte[] strNodeID;/*OCTET STRING*/
	public AsnNodeIDTab(){}
	public AsnNodeIDTab(AsnNodeIDTab t){
		this.copy(t);
	}
}
