/*
 * Request structure wrapping an AsnBatchDeleteDevReqSeqOf list of AsnResIfDelDevByTopoReq entries,
 * allocated at construction; the copy constructor delegates to copy(o).
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBatchDeleteDevReq extends BaseFStruct
{

    public AsnBatchDeleteDevReqSeqOf aDevInfo = new AsnBatchDeleteDevReqSeqOf();

    public AsnBatchDeleteDevReq()
    {

    }

    public AsnBatchDeleteDevReq(AsnBatchDeleteDevReq o)
    {
        super();
        copy(o);
    }

}
