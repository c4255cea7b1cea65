/*
 * Typed list of AsnSubFrameTab entries used as the optional oFrameLst field of AsnConfigShelfReq.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnSubFrameTab;

public class AsnConfigShelfReqSeqOf extends BaseFStructList<AsnSubFrameTab>  
{

	private static final long serialVersionUID = 5757023009973600584L;
	
	public AsnConfigShelfReqSeqOf()
    {
    }
    
    public AsnConfigShelfReqSeqOf(AsnConfigShelfReqSeqOf from)
    {
        copy(from);
    }
}
