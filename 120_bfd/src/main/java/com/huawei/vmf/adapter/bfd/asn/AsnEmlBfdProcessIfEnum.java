/*
 * Integer-valued enumeration wrapper for the process-interface setting, with codes 1 ENABLE, 2
 * DISABLE and 3 ENABLESUBIF; it fills the optional poisProcessIf field of AsnEmlBfdBfdInfo.
 */
package com.huawei.vmf.adapter.bfd.asn;

public class AsnEmlBfdProcessIfEnum extends
        com.huawei.u2020.frame.niclass.BaseFStructEnum
{
    public int value;
    
    // 1
    public static final int ENABLE = 1;
    
    // 2
    public static final int DISABLE = 2;
    
    // 3
    public static final int ENABLESUBIF = 3;
    
    /**
     * value starts at 0, which is none of the three codes.
     */
    public AsnEmlBfdProcessIfEnum()
    {
    }
    
    public AsnEmlBfdProcessIfEnum(int arg)
    {
        value = arg;
    }
    
    public AsnEmlBfdProcessIfEnum(AsnEmlBfdProcessIfEnum arg)
    {
        this.copy(arg);
    }
}
