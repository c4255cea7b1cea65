/*
 * Acknowledgement structure with three BigInteger fields and a list of AsnLinkTab entries. The
 * constructor creates only the list, so the BigIntegers start as null.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfLoadLinksAck extends BaseFStruct
{
	public BigInteger iReturnCode;
	public BigInteger iSeqNO;
	public BigInteger iTotalNum;
	public AsnMapIfLoadLinksAckSeqOf oLinkSet;

	/**
	 * Runs this() so that oLinkSet exists before copy(other).
	 */
	public AsnMapIfLoadLinksAck(AsnMapIfLoadLinksAck other) {
		this();
		copy(other);
	}
	
	public AsnMapIfLoadLinksAck() {
		this.oLinkSet = new AsnMapIfLoadLinksAckSeqOf();
		return;
	}

}
