/*
 * A request structure with user and network element IDs and a list of MA parameter entries. It has
 * no operation type, unlike AsnSetCCStatusReq.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetMaParaReq extends BaseFStruct
{
    public java.math.BigInteger userID;
    public java.math.BigInteger neID;
    public AsnSetMaParaInfoList maParaInfoList=new AsnSetMaParaInfoList();
    public AsnSetMaParaReq()
    {}
    public AsnSetMaParaReq(AsnSetMaParaReq arg)
    {
        copy(arg);
    }
}
