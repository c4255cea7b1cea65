/*
 * Request structure wrapping an AsnBatchLogicResourceReqSeqOf list of AsnResourceReq entries in
 * aResInfo, allocated at construction; the copy constructor delegates to copy(o).
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBatchLogicResourceReq extends BaseFStruct
{

    public AsnBatchLogicResourceReqSeqOf aResInfo = new AsnBatchLogicResourceReqSeqOf();

    public AsnBatchLogicResourceReq()
    {

    }

    public AsnBatchLogicResourceReq(AsnBatchLogicResourceReq o)
    {
        super();
        copy(o);
    }

}
