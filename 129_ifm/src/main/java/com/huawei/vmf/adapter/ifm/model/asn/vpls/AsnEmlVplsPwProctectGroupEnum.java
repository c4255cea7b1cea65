/*
 * Int code for a PW protection group's mode, with named constants -1, 1, 2 and 3.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * AsnEmlVplsPwProctectGroupEnum
 * 
 */
public class AsnEmlVplsPwProctectGroupEnum extends BaseFStructEnum {
    /**
     * Starts at 0 when built with the no-arg constructor, which matches none of the constants
     * below; pass a constant to the int constructor to set one.
     */
    public int value;

    public static final int UNDEFINE = -1;  // 未定义

    public static final int MASTER = 1;  // 主备保护

    public static final int INDEPENDENT = 2;  // 独立保护

    public static final int FRR = 3; // 已经配置了FRR的保护
    

    public AsnEmlVplsPwProctectGroupEnum()
    {

    }

    public AsnEmlVplsPwProctectGroupEnum(int value)
    {
        this.value = value;
    }

    public AsnEmlVplsPwProctectGroupEnum(AsnEmlVplsPwProctectGroupEnum other)
    {
        this.copy(other);
    }

}
