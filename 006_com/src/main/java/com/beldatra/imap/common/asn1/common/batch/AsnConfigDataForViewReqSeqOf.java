/*
 * Typed list of AsnLinkID entries used as the lstLinkID field of AsnConfigDataForViewReq.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.license.AsnLinkID;

public class AsnConfigDataForViewReqSeqOf extends BaseFStructList<AsnLinkID>   
{
	private static final long serialVersionUID = -1375651492600107319L;

	public AsnConfigDataForViewReqSeqOf()
    {
    }
    
    public AsnConfigDataForViewReqSeqOf(AsnConfigDataForViewReqSeqOf from)
    {
        copy(from);
    }
}
