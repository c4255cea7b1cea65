/*
 * List of BigInteger values on BaseFStructList, used as lstGID in AsnBatchDeleteResGroupReq; the
 * copy constructor hands the source list to the inherited copy(o).
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnBatchDeleteResGroupReqSeqOf extends BaseFStructList<BigInteger>
{

	private static final long serialVersionUID = -4208283127343692368L;

	public AsnBatchDeleteResGroupReqSeqOf()
    {

    }

    public AsnBatchDeleteResGroupReqSeqOf(AsnBatchDeleteResGroupReqSeqOf o)
    {
        super();
        copy(o);
    }

}
