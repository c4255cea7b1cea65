/*
 * Integer-valued enumeration wrapper for BFD session state, with four codes from ADMINDOWN at 1
 * through UP at 4, carried in poiSessionStatus of AsnEmlBfdBfdInfo.
 */
package com.huawei.vmf.adapter.bfd.asn;

public class AsnEmlBfdSessionStatusEnum extends
        com.huawei.u2020.frame.niclass.BaseFStructEnum
{
    public int value;
    
    // 1
    public static final int ADMINDOWN = 1;
    
    // 2
    public static final int DOWN = 2;
    
    // 3
    public static final int INIT = 3;
    
    // 4
    public static final int UP = 4;
    
    /**
     * value starts at 0, which names no defined state.
     */
    public AsnEmlBfdSessionStatusEnum()
    {
    }
    
    public AsnEmlBfdSessionStatusEnum(int arg)
    {
        value = arg;
    }
    
    public AsnEmlBfdSessionStatusEnum(AsnEmlBfdSessionStatusEnum arg)
    {
        this.copy(arg);
    }
}
