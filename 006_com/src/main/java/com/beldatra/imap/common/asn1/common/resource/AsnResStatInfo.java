/*
 * Alarm counts for one resource, keyed by an OID pair, with one BigInteger count each for
 * critical, major, minor, warning and NR.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.refresh.AsnResOIDStru;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnResStatInfo extends BaseFStruct
{
	/**
	 * Created with the object, so resOID is never null on a newly built entry.
	 */
	public AsnResOIDStru resOID = new AsnResOIDStru();
	public BigInteger iCriticalNum;
	public BigInteger iMajorNum;
	public BigInteger iMinorNum;
	public BigInteger iWarningNum;
	public BigInteger iNRNum;
	
	public AsnResStatInfo()
	{
	}
	
	public AsnResStatInfo(final AsnResStatInfo arg)
	{
		this.copy(arg);
	}
}
