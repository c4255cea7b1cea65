/*
 * Typed list of UserReq entries used as the user list of AsnBatchShakeHandsReq; it adds no fields
 * of its own.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.UserReq;

public class AsnBatchShakeHandsReqSeqOf extends BaseFStructList<UserReq>  
{
        
	private static final long serialVersionUID = -4995997292288121165L;

	public AsnBatchShakeHandsReqSeqOf()
    {
    }
    
    public AsnBatchShakeHandsReqSeqOf(AsnBatchShakeHandsReqSeqOf from)
    {
        copy(from);
    }
    

}
