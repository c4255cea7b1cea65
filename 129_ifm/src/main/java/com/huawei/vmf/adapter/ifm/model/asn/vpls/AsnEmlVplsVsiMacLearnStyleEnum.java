/*
 * Integer codes for the VSI MAC learning style, qualified or unqualified, held in a mutable value
 * wrapper.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnEmlVplsVsiMacLearnStyleEnum extends BaseFStructEnum{
    public static final int UNDEFINE = -1;
    public static final int QUALIFY = 1;
    public static final int UNQUALIFY = 2;
    /**
     * The no-argument constructor leaves this at 0, which is neither QUALIFY (1), UNQUALIFY (2)
     * nor UNDEFINE (-1).
     */
    public int value;

    public AsnEmlVplsVsiMacLearnStyleEnum()
    {
        super();
    }
    
    public AsnEmlVplsVsiMacLearnStyleEnum(int value_)
    {
        super();
        this.value = value_;
    }
    
    public AsnEmlVplsVsiMacLearnStyleEnum(AsnEmlVplsVsiMacLearnStyleEnum objcopy)
    {
        super();
        this.copy(objcopy);
    }
}
