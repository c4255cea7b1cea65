/*
 * Batch request that pairs a list of resources to add with a list to delete, plus an iSyncAlm
 * number. Both lists are created with the object, so they start empty rather than null.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnResourceBatchReq extends BaseFStruct
{
	public AsnResourceTreeReq addResList = new AsnResourceTreeReq();
    public AsnResourceTreeReq delResList = new AsnResourceTreeReq();
    public BigInteger iSyncAlm;
    
	public AsnResourceBatchReq(){}
	
	public AsnResourceBatchReq(AsnResourceBatchReq arg)
	{
	    this.copy(arg);
	}
}
