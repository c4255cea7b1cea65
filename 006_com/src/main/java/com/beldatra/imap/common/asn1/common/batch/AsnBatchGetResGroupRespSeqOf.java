/*
 * List of AsnResGroupInfo elements on BaseFStructList, used as lstResGroup in
 * AsnBatchGetResGroupResp; the copy constructor passes the source to the inherited copy(o).
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.refresh.AsnResGroupInfo;

public class AsnBatchGetResGroupRespSeqOf extends BaseFStructList<AsnResGroupInfo>
{

	private static final long serialVersionUID = -4434894394436605152L;

	public AsnBatchGetResGroupRespSeqOf()
    {

    }

    public AsnBatchGetResGroupRespSeqOf(AsnBatchGetResGroupRespSeqOf o)
    {
        super();
        copy(o);
    }

}
