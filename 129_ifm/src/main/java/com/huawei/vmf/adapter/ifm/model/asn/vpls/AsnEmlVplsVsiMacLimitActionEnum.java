/*
 * Integer codes for what a VSI does with traffic once its MAC limit is reached, held in a mutable
 * value wrapper.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnEmlVplsVsiMacLimitActionEnum extends BaseFStructEnum{
    public static final int UNDEFINE = -1;
    public static final int DISCARD = 1;
    public static final int FORWARD = 2;
    /**
     * The no-argument constructor leaves this at 0, which is neither DISCARD (1), FORWARD (2) nor
     * UNDEFINE (-1).
     */
    public int value;

    public AsnEmlVplsVsiMacLimitActionEnum()
    {
        super();
    }
    
    public AsnEmlVplsVsiMacLimitActionEnum(int value_)
    {
        super();
        this.value = value_;
    }
    
    public AsnEmlVplsVsiMacLimitActionEnum(AsnEmlVplsVsiMacLimitActionEnum objcopy)
    {
        super();
        this.copy(objcopy);
    }
}
