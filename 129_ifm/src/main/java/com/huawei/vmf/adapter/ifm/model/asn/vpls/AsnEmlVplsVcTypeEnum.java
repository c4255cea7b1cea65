/*
 * Integer codes for the kind of VPLS virtual circuit, held in a mutable wrapper that is built
 * empty, from a raw code, or by copying another wrapper.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnEmlVplsVcTypeEnum extends BaseFStructEnum{
    public static final int UNDEFINE = -1;
    public static final int MESHVC = 1;
    public static final int STATICSPOKEVC = 2;
    public static final int DYNAMICSPOKEVC = 3;
    public static final int STATICHUBVC = 4;
    /**
     * The no-argument constructor leaves this at Java's default of 0, which matches none of the
     * constants, not even UNDEFINE (-1).
     */
    public int value;

    public AsnEmlVplsVcTypeEnum()
    {
        super();
    }
    
    public AsnEmlVplsVcTypeEnum(int value_)
    {
        super();
        this.value = value_;
    }
    
    public AsnEmlVplsVcTypeEnum(AsnEmlVplsVcTypeEnum objcopy)
    {
        super();
        this.copy(objcopy);
    }
}
