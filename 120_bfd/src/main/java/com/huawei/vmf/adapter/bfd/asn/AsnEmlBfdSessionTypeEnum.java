/*
 * Integer-valued enumeration wrapper that tells static (1) from dynamic (2) BFD sessions, for
 * poiSessionType of AsnEmlBfdBfdInfo.
 */
package com.huawei.vmf.adapter.bfd.asn;

public class AsnEmlBfdSessionTypeEnum extends
        com.huawei.u2020.frame.niclass.BaseFStructEnum
{
    public int value;
    
    // 1
    public static final int STATIC = 1;
    
    // 2
    public static final int DYNAMIC = 2;
    
    /**
     * Leaves value at 0, which is neither code.
     */
    public AsnEmlBfdSessionTypeEnum()
    {
    }
    
    public AsnEmlBfdSessionTypeEnum(int arg)
    {
        value = arg;
    }
    
    public AsnEmlBfdSessionTypeEnum(AsnEmlBfdSessionTypeEnum arg)
    {
        this.copy(arg);
    }
}
