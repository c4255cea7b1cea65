/*
 * Pair of byte strings: a node ID and its parent submap ID, both null until set.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSimNode extends BaseFStruct {
	public byte[] strParentSubmapID;
	public byte[] strNodeID;
	
	public AsnSimNode(){
	}
	
	public AsnSimNode(AsnSimNode xheir){
		super();
		this.copy(xheir);
	}
}
