/*
 * Typed list of AsnModifyResGroup entries that backs the lstResGroup field of
 * AsnBatchModifyResGroupReq.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.query.AsnModifyResGroup;

public class AsnBatchModifyResGroupReqSeqOf extends BaseFStructList<AsnModifyResGroup>  
{
        
	/**
	 * A fixed serialization ID keeps serialized forms of this list readable after the class is
	 * recompiled.
	 */
	private static final long serialVersionUID = -6297969293792505627L;

	public AsnBatchModifyResGroupReqSeqOf()
    {
    }
    
    public AsnBatchModifyResGroupReqSeqOf(AsnBatchModifyResGroupReqSeqOf from)
    {
        copy(from);
    }
    
}
