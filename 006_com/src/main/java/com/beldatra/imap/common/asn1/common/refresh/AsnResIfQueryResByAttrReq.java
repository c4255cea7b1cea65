/*
 * Holds a request for querying resources by attribute: two BigInteger IDs that are not marked
 * optional, then three list fields tagged @Optional 0 to 2, each of which stays null until a
 * caller assigns it.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnResIfQueryResByAttrReq extends BaseFStruct
{
	public BigInteger iUserID;
	public BigInteger iResMainTypeID;
	@Optional(0)public AsnResIfQueryResByAttrReqSeqOf aResAttrIDRet;
	@Optional(1)public AsnResIfQueryResByAttrReqSeqOf1 aResSubTypeID;
	@Optional(2)public AsnResIfQueryResByAttrReqSeqOf2 aResAttrTab;
	
	public AsnResIfQueryResByAttrReq()
	{
	}
	
	/**
	 * Copy constructor that hands the source request to the inherited copy method.
	 */
	public AsnResIfQueryResByAttrReq(final AsnResIfQueryResByAttrReq arg)
	{
		this.copy(arg);
	}
}
