/*
 * Query request naming a device ID and user information, with an optional filter condition list
 * tagged index 1. The constructor allocates only the user information; the device ID and the
 * filter list start null.
 */
package com.huawei.vmf.adapter.bfd.asn;

import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmfCommonFilterConditionList;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEmlBfdQueryReq extends com.huawei.u2020.frame.niclass.BaseFStruct
{
    
    public BigInteger iDevID;
    
    public AsnDmfUserInfo oUserInfo;
    
    @Optional(1)
    public AsnDmfCommonFilterConditionList polstFilterCondition;
    
    public AsnEmlBfdQueryReq()
    {
        this.oUserInfo = new AsnDmfUserInfo();
    }
    
    public AsnEmlBfdQueryReq(AsnEmlBfdQueryReq arg)
    {
        this();
        this.copy(arg);
    }
    
}
