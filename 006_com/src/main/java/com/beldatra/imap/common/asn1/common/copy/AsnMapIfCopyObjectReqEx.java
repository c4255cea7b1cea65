/*
 * Extended request structure that pairs two BigInteger fields and a byte-array target ID with
 * three lists: two ASNSTRINGS lists and one AsnNodeIDTabList.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.check.ASNSTRINGS;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeIDTabList;

import java.math.BigInteger;

@NiClass
public class AsnMapIfCopyObjectReqEx extends BaseFStruct
{
	public BigInteger iUserID;
	public BigInteger iSrcViewID;
	public byte[] strDstSubmapID;
	public ASNSTRINGS lstSubmapID;
	public AsnNodeIDTabList lstNodeID;
	public ASNSTRINGS lstLinkID;

	public AsnMapIfCopyObjectReqEx(AsnMapIfCopyObjectReqEx other) {
		this();
		copy(other);
	}
	
	/**
	 * Creates all three lists empty. The BigInteger and byte[] fields stay null until a caller
	 * assigns them.
	 */
	public AsnMapIfCopyObjectReqEx() {
		this.lstSubmapID = new ASNSTRINGS();
		this.lstNodeID = new AsnNodeIDTabList();
		this.lstLinkID = new ASNSTRINGS();
		return;
	}

}
