/*
 * Typed list of SingleResult entries used as the lstErrInfo field of AsnBatchRsp, whose
 * no-argument constructor allocates it empty.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.SingleResult;

public class AsnBatchRspSeqOf extends BaseFStructList<SingleResult>  
{
        
	private static final long serialVersionUID = 4578641791239484058L;

	public AsnBatchRspSeqOf()
    {
    }
    
    public AsnBatchRspSeqOf(AsnBatchRspSeqOf from)
    {
        copy(from);
    }
    
}
