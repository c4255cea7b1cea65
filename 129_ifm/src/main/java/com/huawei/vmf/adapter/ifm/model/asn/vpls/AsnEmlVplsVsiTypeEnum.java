/*
 * Integer codes for the role or signalling type of a VSI, held in a mutable value wrapper.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnEmlVplsVsiTypeEnum extends BaseFStructEnum{
    public static final int UNDEFINE = -1;
    public static final int ADMINVSI = 1;
    public static final int SERVICEVSI = 2;
    public static final int KOMPELLA = 3;
    public static final int BGPAD = 4;
    public static final int MIXVSI = 5;
    /**
     * The no-argument constructor leaves this at 0, which falls outside both the named range 1 to
     * 5 and UNDEFINE (-1).
     */
    public int value;

    public AsnEmlVplsVsiTypeEnum()
    {
        super();
    }
    
    public AsnEmlVplsVsiTypeEnum(int value_)
    {
        super();
        this.value = value_;
    }
    
    public AsnEmlVplsVsiTypeEnum(AsnEmlVplsVsiTypeEnum objcopy)
    {
        super();
        this.copy(objcopy);
    }
}
