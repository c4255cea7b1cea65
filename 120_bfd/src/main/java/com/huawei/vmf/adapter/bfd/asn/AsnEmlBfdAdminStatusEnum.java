/*
 * Integer-valued enumeration wrapper for BFD admin status; value holds one of the codes defined as
 * constants.
 */
package com.huawei.vmf.adapter.bfd.asn;

public class AsnEmlBfdAdminStatusEnum extends
        com.huawei.u2020.frame.niclass.BaseFStructEnum
{
    public int value;
    
    // 1
    public static final int UP = 1;
    
    // 2
    public static final int DOWN = 2;
    
    /**
     * Leaves value at 0, which matches neither constant.
     */
    public AsnEmlBfdAdminStatusEnum()
    {
    }
    
    public AsnEmlBfdAdminStatusEnum(int arg)
    {
        value = arg;
    }
    
    public AsnEmlBfdAdminStatusEnum(AsnEmlBfdAdminStatusEnum arg)
    {
        this.copy(arg);
    }
}
