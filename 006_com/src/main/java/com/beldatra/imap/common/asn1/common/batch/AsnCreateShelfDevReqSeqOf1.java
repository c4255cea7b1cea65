/*
 * Typed list of AsnResAttrTab entries used as the optional oShelfInfo field of
 * AsnCreateShelfDevReq.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.refresh.AsnResAttrTab;

public class AsnCreateShelfDevReqSeqOf1 extends BaseFStructList<AsnResAttrTab>  
{

	private static final long serialVersionUID = -5326972588471143052L;

	public AsnCreateShelfDevReqSeqOf1()
    {
    }
    
    public AsnCreateShelfDevReqSeqOf1(AsnCreateShelfDevReqSeqOf1 from)
    {
        copy(from);
    }
}
