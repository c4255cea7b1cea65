/*
 * Integer-valued enumeration wrapper for the kind of service a BFD session is bound to, with
 * thirteen codes numbered in sequence from IPLINK at 1 to BGPLSP at 13.
 */
package com.huawei.vmf.adapter.bfd.asn;

public class AsnEmlBfdBindServiceTypeEnum extends
        com.huawei.u2020.frame.niclass.BaseFStructEnum
{
    public int value;
    
    // 1
    public static final int IPLINK = 1;
    
    // 2
    public static final int VRF = 2;
    
    // 3
    public static final int PW = 3;
    
    // 4
    public static final int TE = 4;
    
    // 5
    public static final int TE_LSP = 5;
    
    // 6
    public static final int VSIPW = 6;
    
    // 7
    public static final int LDPLSP = 7;
    
    // 8
    public static final int ISIS = 8;
    
    // 9
    public static final int BINDPWSPE = 9;
    
    // 10
    public static final int BINDPWVSI = 10;
    
    // 11
    public static final int BINDFORVSIPW = 11;
    
    // 12
    public static final int STATICLDPLSP = 12;
    
    // 13
    public static final int BGPLSP = 13;
    
    /**
     * Leaves value at 0, outside the 1 to 13 range; this is the value a newly built
     * AsnEmlBfdBfdInfo carries until its bind type is set.
     */
    public AsnEmlBfdBindServiceTypeEnum()
    {
    }
    
    public AsnEmlBfdBindServiceTypeEnum(int arg)
    {
        value = arg;
    }
    
    public AsnEmlBfdBindServiceTypeEnum(AsnEmlBfdBindServiceTypeEnum arg)
    {
        this.copy(arg);
    }
}
