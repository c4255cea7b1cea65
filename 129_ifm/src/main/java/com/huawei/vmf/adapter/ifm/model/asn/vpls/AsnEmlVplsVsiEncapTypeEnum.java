/*
 * Integer codes for a VSI's encapsulation type, held in a mutable value wrapper.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnEmlVplsVsiEncapTypeEnum extends BaseFStructEnum{
    public static final int UNDEFINE = -1;
    public static final int VLAN = 1;
    public static final int ETHERNET = 2;
    /**
     * The no-argument constructor leaves this at 0, which is none of VLAN (1), ETHERNET (2) or
     * UNDEFINE (-1).
     */
    public int value;

    public AsnEmlVplsVsiEncapTypeEnum()
    {
        super();
    }
    
    public AsnEmlVplsVsiEncapTypeEnum(int value_)
    {
        super();
        this.value = value_;
    }
    
    public AsnEmlVplsVsiEncapTypeEnum(AsnEmlVplsVsiEncapTypeEnum objcopy)
    {
        super();
        this.copy(objcopy);
    }
}
