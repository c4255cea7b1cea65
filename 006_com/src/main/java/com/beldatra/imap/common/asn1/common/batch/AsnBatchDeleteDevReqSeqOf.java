/*
 * List of AsnResIfDelDevByTopoReq elements on BaseFStructList, used as the aDevInfo field of
 * AsnBatchDeleteDevReq; the copy constructor passes the source list to the inherited copy(o).
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.refresh.AsnResIfDelDevByTopoReq;

public class AsnBatchDeleteDevReqSeqOf extends BaseFStructList<AsnResIfDelDevByTopoReq>
{

	private static final long serialVersionUID = 3256709121900284787L;

	public AsnBatchDeleteDevReqSeqOf()
    {

    }

    public AsnBatchDeleteDevReqSeqOf(AsnBatchDeleteDevReqSeqOf o)
    {
        super();
        copy(o);
    }

}
