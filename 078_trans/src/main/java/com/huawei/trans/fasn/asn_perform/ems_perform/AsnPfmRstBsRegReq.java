/*
 * Request carrying a user ID, a list of monitored objects, a list of BigInteger registration flags
 * and an object filter; both lists start empty and the two BigInteger fields start null.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPfmRstBsRegReq extends BaseFStruct
{
    public BigInteger userID;
    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();
    public AsnPfmRstBsRegReqSeqOf regFlagList = new AsnPfmRstBsRegReqSeqOf();
    public BigInteger objFilter;
    
    public AsnPfmRstBsRegReq(){}

    public AsnPfmRstBsRegReq(AsnPfmRstBsRegReq v)
    {
        this.copy(v);
    }
}
