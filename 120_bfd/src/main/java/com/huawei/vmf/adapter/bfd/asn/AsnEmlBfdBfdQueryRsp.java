/*
 * Query response holding a result object, allocated up front, and an optional list of BFD session
 * entries, tagged index 1, that stays null unless set.
 */
package com.huawei.vmf.adapter.bfd.asn;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnEmlBfdBfdQueryRsp extends com.huawei.u2020.frame.niclass.BaseFStruct
{
    
    public AsnDmsUtilResult oResult;
    
    @Optional(1)
    public AsnEmlBfdBfdInfoList polstBfdInfo;
    
    public AsnEmlBfdBfdQueryRsp()
    {
        this.oResult = new AsnDmsUtilResult();
    }
    
    public AsnEmlBfdBfdQueryRsp(AsnEmlBfdBfdQueryRsp arg)
    {
        this();
        this.copy(arg);
    }
    
}
