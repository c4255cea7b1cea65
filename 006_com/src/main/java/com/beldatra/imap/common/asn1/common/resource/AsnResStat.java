/*
 * Statistics message made of two frame counters and a list of per-resource alarm counts. The list
 * is created with the object, so it is empty rather than null on a new message.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnResStat extends BaseFStruct
{
	public BigInteger ulFrameTotal;
	public BigInteger ulFrameNo;
	public AsnResStatSeqOf resStatInfoList = new AsnResStatSeqOf();
	
	public AsnResStat()
	{
	}
	
	public AsnResStat(AsnResStat arg)
	{
	    this.copy(arg);
	}
}
