/*
 * Typed list of AsnSubFrameTab entries used as the optional oFrameLst field of
 * AsnCreateShelfDevReq.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnSubFrameTab;

public class AsnCreateShelfDevReqSeqOf extends BaseFStructList<AsnSubFrameTab>  
{

	private static final long serialVersionUID = 6288549921098876771L;

	public AsnCreateShelfDevReqSeqOf()
    {
    }
    
    public AsnCreateShelfDevReqSeqOf(AsnCreateShelfDevReqSeqOf from)
    {
        copy(from);
    }
    
}
