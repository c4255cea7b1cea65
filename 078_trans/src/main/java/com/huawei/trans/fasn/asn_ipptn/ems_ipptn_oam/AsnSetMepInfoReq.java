/*
 * A request structure that gives a user ID, a network element ID and the list of MEP entries. The
 * list is created with the request, so it is not null at construction.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetMepInfoReq extends BaseFStruct
{
    public java.math.BigInteger userID;
    public java.math.BigInteger neID;
    public AsnSetMepInfoList mepInfoList=new AsnSetMepInfoList();
    public AsnSetMepInfoReq()
    {}
    public AsnSetMepInfoReq(AsnSetMepInfoReq arg)
    {
        copy(arg);
    }
}
