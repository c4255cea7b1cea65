/*
 * Request to set monitoring times for a user and mission; the time list starts empty while userID
 * and misID start null.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPfmSetBsMonTimeReq extends BaseFStruct
{
    public BigInteger userID;
    public BigInteger misID;
    public AsnPfmBsMonTimeList monTimeList = new AsnPfmBsMonTimeList();               /* 监视时间 */
    
    public AsnPfmSetBsMonTimeReq(){}

    public AsnPfmSetBsMonTimeReq(AsnPfmSetBsMonTimeReq v)
    {
        this.copy(v);
    }
}
