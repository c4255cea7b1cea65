/*
 * Request structure with a user ID, a list of BigInteger group IDs and two flags; the list is
 * allocated at construction while the user ID starts null.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnBatchDeleteResGroupReq extends BaseFStruct
{

    public BigInteger   iUserID ;
    public AsnBatchDeleteResGroupReqSeqOf lstGID = new AsnBatchDeleteResGroupReqSeqOf();
    /**
     * Left unset, iDelMemFlag stays 0 and iRecursiveFlag stays 1, so a caller must change them
     * explicitly to get any other combination.
     */
    public BigInteger   iDelMemFlag = BigInteger.valueOf(0);//1 : del mem, 0 : not del mem.
    public BigInteger   iRecursiveFlag = BigInteger.valueOf(1);//1: recursive del, 0 : not del

    public AsnBatchDeleteResGroupReq()
    {

    }

    public AsnBatchDeleteResGroupReq(AsnBatchDeleteResGroupReq o)
    {
        super();
        copy(o);
    }

}
