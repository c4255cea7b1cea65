/*
 * Request that carries user information and one BFD session description, both allocated by the
 * constructor. It also has optional authentication info, tagged index 0, which starts null.
 */
package com.huawei.vmf.adapter.bfd.asn;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnEmlBfdBfdOperReq extends com.huawei.u2020.frame.niclass.BaseFStruct
{
    
    public AsnDmfUserInfo oUserInfo;
    
    public AsnEmlBfdBfdInfo oBfdInfo;
    
    @Optional(0)
    public AsnEmlBfdAuthInfo poAuthInfo;
    
    public AsnEmlBfdBfdOperReq()
    {
        this.oUserInfo = new AsnDmfUserInfo();
        this.oBfdInfo = new AsnEmlBfdBfdInfo();
    }
    
    public AsnEmlBfdBfdOperReq(AsnEmlBfdBfdOperReq arg)
    {
        this();
        this.copy(arg);
    }
    
}
