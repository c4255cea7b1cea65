/*
 * Response structure pairing a BigInteger return code with an AsnBatchGetResGroupRespSeqOf list of
 * AsnResGroupInfo entries; the list is allocated at construction and the code starts null.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnBatchGetResGroupResp extends BaseFStruct
{

    public BigInteger   iReturnCode ;//return code
    public AsnBatchGetResGroupRespSeqOf lstResGroup = new AsnBatchGetResGroupRespSeqOf();

    public AsnBatchGetResGroupResp()
    {

    }

    public AsnBatchGetResGroupResp(AsnBatchGetResGroupResp o)
    {
        super();
        copy(o);
    }

}
