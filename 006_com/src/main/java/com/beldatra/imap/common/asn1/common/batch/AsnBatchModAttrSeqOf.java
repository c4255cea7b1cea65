/*
 * Typed list holding AsnResourceReq elements; its copy constructor fills the new list from an
 * existing one through the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReq;

public class AsnBatchModAttrSeqOf extends BaseFStructList<AsnResourceReq>  
{   
	private static final long serialVersionUID = 4592920617432908475L;
	
	public AsnBatchModAttrSeqOf()
    {
    }
    
    public AsnBatchModAttrSeqOf(AsnBatchModAttrSeqOf from)
    {
        copy(from);
    }
     
}
