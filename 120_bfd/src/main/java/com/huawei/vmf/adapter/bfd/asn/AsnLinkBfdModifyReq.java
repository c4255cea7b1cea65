/*
 * Batch modify request: user information and a list of BFD session entries, both allocated empty.
 * It also has an optional progress mission ID at index 0 and optional authentication info at index
 * 1, and both start null.
 */
package com.huawei.vmf.adapter.bfd.asn;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnLinkBfdModifyReq extends com.huawei.u2020.frame.niclass.BaseFStruct
{
    
    public AsnDmfUserInfo oUserInfo;
    
    public AsnEmlBfdBfdInfoList lstBfdInfo;
    
    @Optional(0)
    public BigInteger poProgressMissionID;
    
    @Optional(1)
    public AsnEmlBfdAuthInfo poAuthInfo;
    
    public AsnLinkBfdModifyReq()
    {
        this.oUserInfo = new AsnDmfUserInfo();
        this.lstBfdInfo = new AsnEmlBfdBfdInfoList();
    }
    
    public AsnLinkBfdModifyReq(AsnLinkBfdModifyReq arg)
    {
        this();
        this.copy(arg);
    }
    
}
