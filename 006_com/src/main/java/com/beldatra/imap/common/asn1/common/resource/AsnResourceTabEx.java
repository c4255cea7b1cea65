/*
 * Extended resource row with the same four leading fields as AsnResourceTab. It then adds an
 * optional maintenance-info list at tag 1, which moves wholeLabel to tag 2.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnResourceTabEx extends BaseFStruct
{
	public byte[] aResDN;
	public BigInteger iResMainType;
	public BigInteger iResSubType;
	public BigInteger iResNumber;
	@Optional(0)public AsnResourceTabExSeqOf aResAttrTab;
	/**
	 * The maintenance list uses the same element type as AsnResourceReq.aMaintainInfoTab.
	 */
	@Optional(1)public AsnResourceTabExSeqOf1 aMaintainInfoTab;
	@Optional(2)public byte[] wholeLabel;
	
	public AsnResourceTabEx()
	{
	}
	
	public AsnResourceTabEx(AsnResourceTabEx arg)
	{
		this.copy(arg);
	}
}
