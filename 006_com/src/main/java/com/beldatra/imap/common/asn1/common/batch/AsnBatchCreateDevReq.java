/*
 * List of AsnEmsIfCreateDevReq elements on BaseFStructList with no fields of its own; the copy
 * constructor passes the source list to the inherited copy(o).
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnEmsIfCreateDevReq;

public class AsnBatchCreateDevReq extends BaseFStructList<AsnEmsIfCreateDevReq>
{

	private static final long serialVersionUID = -325504029627414758L;

	public AsnBatchCreateDevReq()
    {

    }

    public AsnBatchCreateDevReq(AsnBatchCreateDevReq o)
    {
        super();
        copy(o);
    }

}
