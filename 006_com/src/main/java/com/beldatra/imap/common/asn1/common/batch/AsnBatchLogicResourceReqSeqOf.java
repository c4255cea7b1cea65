/*
 * List of AsnResourceReq elements on BaseFStructList, used as aResInfo in
 * AsnBatchLogicResourceReq; the copy constructor hands the source to the inherited copy(o).
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReq;

public class AsnBatchLogicResourceReqSeqOf extends BaseFStructList<AsnResourceReq>
{

	private static final long serialVersionUID = -8317979142040870505L;

	public AsnBatchLogicResourceReqSeqOf()
    {

    }

    public AsnBatchLogicResourceReqSeqOf(AsnBatchLogicResourceReqSeqOf o)
    {
        super();
        copy(o);
    }

}
