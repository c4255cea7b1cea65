/*
 * A request structure that carries a user ID, a network element ID, an operation type and a list
 * of AsnSetCCStatus entries.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetCCStatusReq extends BaseFStruct
{
    public java.math.BigInteger userID;
    public java.math.BigInteger neID;
    public java.math.BigInteger operType;
    /**
     * Created with the request, so the list field is not null on a fresh instance.
     */
    public AsnSetCCStatusList ccStatusList=new AsnSetCCStatusList();
    public AsnSetCCStatusReq()
    {}
    public AsnSetCCStatusReq(AsnSetCCStatusReq arg)
    {
        copy(arg);
    }
}
