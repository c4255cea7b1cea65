/*
 * List of BigInteger values on BaseFStructList, used as lstAttrID in AsnBatchGetResInfoReq; the
 * copy constructor delegates to the inherited copy(o).
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnBatchGetResInfoReqSeqOf extends BaseFStructList<BigInteger>
{

	private static final long serialVersionUID = -6927285115710330076L;

	public AsnBatchGetResInfoReqSeqOf()
    {

    }

    public AsnBatchGetResInfoReqSeqOf(AsnBatchGetResInfoReqSeqOf o)
    {
        super();
        copy(o);
    }

}
