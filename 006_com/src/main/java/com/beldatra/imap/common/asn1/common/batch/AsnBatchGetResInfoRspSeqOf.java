/*
 * List of AsnResourceTabEx elements on BaseFStructList, used as the optional resinfo field of
 * AsnBatchGetResInfoRsp; the copy constructor delegates to the inherited copy(o).
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceTabEx;

public class AsnBatchGetResInfoRspSeqOf extends BaseFStructList<AsnResourceTabEx>
{

	private static final long serialVersionUID = 6997069306223144894L;

	public AsnBatchGetResInfoRspSeqOf()
    {

    }

    public AsnBatchGetResInfoRspSeqOf(AsnBatchGetResInfoRspSeqOf o)
    {
        super();
        copy(o);
    }

}
