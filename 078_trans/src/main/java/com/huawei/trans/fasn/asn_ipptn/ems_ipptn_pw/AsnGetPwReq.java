/*
 * A query request with mission, user and network element IDs and the AsnPwKeyList of pseudowires
 * to fetch.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetPwReq extends BaseFStruct
{
    public java.math.BigInteger missionId;
    public java.math.BigInteger userID;
    public java.math.BigInteger neID;
    public AsnPwKeyList pwMplsKeyList=new AsnPwKeyList();
    /**
     * A primitive boolean, so it defaults to false rather than null.
     */
    public boolean isRealRate;
    public AsnGetPwReq()
    {}
    public AsnGetPwReq(AsnGetPwReq arg)
    {
        copy(arg);
    }
}
