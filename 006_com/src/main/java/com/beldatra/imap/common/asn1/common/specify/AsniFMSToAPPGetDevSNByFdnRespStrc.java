/*
 * Response frame carrying a total frame count, the current frame number, an error code and an
 * ASNFdnDevSNStrcList of entries.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.update.ASNFdnDevSNStrcList;

import java.math.BigInteger;

@NiClass()
public class AsniFMSToAPPGetDevSNByFdnRespStrc extends BaseFStruct {
	public BigInteger ulFrameTotal;
	public BigInteger ulFrameNo;
	public BigInteger ulErrCode;
	/**
	 * Starts as an empty list, so a frame with no entries still carries a non-null list.
	 */
	public ASNFdnDevSNStrcList lstFDNDevSNStrc = new ASNFdnDevSNStrcList();
	
	public AsniFMSToAPPGetDevSNByFdnRespStrc() {
	}

	public AsniFMSToAPPGetDevSNByFdnRespStrc(AsniFMSToAPPGetDevSNByFdnRespStrc pValue) {
		copy(pValue);
	}
}
