/*
 * Authentication structure with two byte-array fields, user name and imtInfo; the no-argument
 * constructor allocates nothing, so both start null.
 */
package com.huawei.vmf.adapter.bfd.asn;

import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEmlBfdAuthInfo extends com.huawei.u2020.frame.niclass.BaseFStruct
{
    
    public byte[] userName;
    
    public byte[] imtInfo;
    
    public AsnEmlBfdAuthInfo()
    {
    }
    
    public AsnEmlBfdAuthInfo(AsnEmlBfdAuthInfo arg)
    {
        this();
        this.copy(arg);
    }
    
}
