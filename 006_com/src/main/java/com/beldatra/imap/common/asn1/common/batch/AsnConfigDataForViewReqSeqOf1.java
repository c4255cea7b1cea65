/*
 * Typed list of AsnTreeNode entries used as the optional lstAsnTreeNode field of
 * AsnConfigDataForViewReq.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.topo.AsnTreeNode;

public class AsnConfigDataForViewReqSeqOf1 extends BaseFStructList<AsnTreeNode>   
{
	private static final long serialVersionUID = 2235151628921559380L;

	public AsnConfigDataForViewReqSeqOf1()
    {
    }
    
    public AsnConfigDataForViewReqSeqOf1(AsnConfigDataForViewReqSeqOf1 from)
    {
        copy(from);
    }
}
