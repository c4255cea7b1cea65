/*
 * Acknowledgement structure with two BigInteger fields, iSeqNO and iTotalNum, and a list of
 * AsnDetailDevProperty entries that the constructor creates empty.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfGetDevPropertyAck extends BaseFStruct
{
	public BigInteger iSeqNO;
	public BigInteger iTotalNum;
	public AsnMapIfGetDevPropertyAckSeqOf oDevPropertySet;


	/**
	 * Allocates the list first, then calls copy(other).
	 */
	public AsnMapIfGetDevPropertyAck(AsnMapIfGetDevPropertyAck other) {
		this();
		copy(other);
	}
	
	public AsnMapIfGetDevPropertyAck() {
		this.oDevPropertySet = new AsnMapIfGetDevPropertyAckSeqOf();
		return;
	}

}
