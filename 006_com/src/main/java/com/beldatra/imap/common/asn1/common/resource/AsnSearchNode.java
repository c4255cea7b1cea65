/*
 * Search criterion in which iMatch is created with the object and so is never null on a new node.
 * The label, device IP and MAC byte arrays and the iCase number are optional fields tagged 0 to 3.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnSearchNode extends BaseFStruct
{
	public AsnSearchNodeInt iMatch = new AsnSearchNodeInt();
	@Optional(0) public byte[] strLabel;
	@Optional(1) public byte[] strDevIP;
	@Optional(2) public byte[] strDevMAC;
	@Optional(3) public BigInteger iCase;
	
	public AsnSearchNode(){}
	
	public AsnSearchNode(AsnSearchNode arg)
	{
		this.copy(arg);
	}
}
