/*
 * Integer-valued enumeration wrapper for the service type of a BFD session, with codes 1 to 7 from
 * NOTHING to OSPF; it is used by the optional poiServiceType field of AsnEmlBfdBfdInfo.
 */
package com.huawei.vmf.adapter.bfd.asn;

public class AsnEmlBfdServiceTypeEnum extends
        com.huawei.u2020.frame.niclass.BaseFStructEnum
{
    public int value;
    
    // 1
    public static final int NOTHING = 1;
    
    // 2
    public static final int VRRP = 2;
    
    // 3
    public static final int OTHER = 3;
    
    // 4
    public static final int ISIS1 = 4;
    
    // 5
    public static final int ISIS2 = 5;
    
    // 6
    public static final int ISIS12 = 6;
    
    // 7
    public static final int OSPF = 7;
    
    /**
     * Leaves value at 0, outside the 1 to 7 range.
     */
    public AsnEmlBfdServiceTypeEnum()
    {
    }
    
    public AsnEmlBfdServiceTypeEnum(int arg)
    {
        value = arg;
    }
    
    public AsnEmlBfdServiceTypeEnum(AsnEmlBfdServiceTypeEnum arg)
    {
        this.copy(arg);
    }
}
