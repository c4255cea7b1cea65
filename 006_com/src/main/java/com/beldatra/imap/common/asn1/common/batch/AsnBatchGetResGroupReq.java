/*
 * Query request structure with a user ID, a group ID and two flags, all BigInteger; only the user
 * ID starts null.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnBatchGetResGroupReq extends BaseFStruct
{

    public BigInteger   iUserID ;
    /**
     * With these defaults an untouched request asks for group 0, which the comment treats as all
     * groups, with both recursion and member retrieval off.
     */
    public BigInteger   iGID = BigInteger.valueOf(0); //0 : all resource group
    public BigInteger   iRecursiveFlag = BigInteger.valueOf(0);//1: recursive get, 0 : not get
    public BigInteger   iGetMemFlag = BigInteger.valueOf(0);//1: get mem, 0 : not get


    public AsnBatchGetResGroupReq()
    {

    }

    public AsnBatchGetResGroupReq(AsnBatchGetResGroupReq o)
    {
        super();
        copy(o);
    }

}
