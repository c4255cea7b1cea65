/*
 * Request structure with a BigInteger and a list of AsnSimNode entries; the constructor creates
 * the list empty.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfDelNode extends BaseFStruct
{
	public BigInteger iUserID;
	public AsnMapIfDelNodeSeqOf oNodeSet;

	/**
	 * this() allocates oNodeSet before copy(other) runs.
	 */
	public AsnMapIfDelNode(AsnMapIfDelNode other) {
		this();
		copy(other);
	}
	
	public AsnMapIfDelNode() {
		this.oNodeSet = new AsnMapIfDelNodeSeqOf();
		return;
	}

}
