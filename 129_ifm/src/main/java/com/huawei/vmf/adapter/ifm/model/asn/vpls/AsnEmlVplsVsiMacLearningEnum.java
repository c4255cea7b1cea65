/*
 * Integer codes that switch MAC learning on a VSI off or on, held in a mutable value wrapper.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnEmlVplsVsiMacLearningEnum extends BaseFStructEnum{
    public static final int UNDEFINE = -1;
    /**
     * Here DISABLE is 1 and ENABLE is 2, the reverse of AsnEmlVplsVsiMacLimitAlarmEnum, so a raw 1
     * means the opposite in the two types.
     */
    public static final int DISABLE = 1;
    public static final int ENABLE = 2;
    public int value;

    public AsnEmlVplsVsiMacLearningEnum()
    {
        super();
    }
    
    public AsnEmlVplsVsiMacLearningEnum(int value_)
    {
        super();
        this.value = value_;
    }
    
    public AsnEmlVplsVsiMacLearningEnum(AsnEmlVplsVsiMacLearningEnum objcopy)
    {
        super();
        this.copy(objcopy);
    }
}
