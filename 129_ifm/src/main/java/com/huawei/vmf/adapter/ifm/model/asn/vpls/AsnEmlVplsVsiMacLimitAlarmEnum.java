/*
 * Integer codes that turn the MAC limit alarm of a VSI on or off, held in a mutable value wrapper.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnEmlVplsVsiMacLimitAlarmEnum extends BaseFStructEnum{
    public static final int UNDEFINE = -1;
    /**
     * Here ENABLE is 1 and DISABLE is 2, the reverse of AsnEmlVplsVsiMacLearningEnum, so the same
     * raw value means the opposite in the two types.
     */
    public static final int ENABLE = 1;
    public static final int DISABLE = 2;
    public int value;

    public AsnEmlVplsVsiMacLimitAlarmEnum()
    {
        super();
    }
    
    public AsnEmlVplsVsiMacLimitAlarmEnum(int value_)
    {
        super();
        this.value = value_;
    }
    
    public AsnEmlVplsVsiMacLimitAlarmEnum(AsnEmlVplsVsiMacLimitAlarmEnum objcopy)
    {
        super();
        this.copy(objcopy);
    }
}
