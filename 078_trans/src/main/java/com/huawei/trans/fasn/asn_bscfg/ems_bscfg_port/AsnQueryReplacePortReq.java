/*
 * Query request with the same four numeric identifiers as the single-port modification request,
 * but without replacement settings.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryReplacePortReq extends BaseFStruct
{
    public java.math.BigInteger userID;

    public java.math.BigInteger neID;

    public java.math.BigInteger slotID;

    public java.math.BigInteger portID;

    public AsnQueryReplacePortReq()
    {
    }

    public AsnQueryReplacePortReq(AsnQueryReplacePortReq arg)
    {
        this.copy(arg);
    }
}
