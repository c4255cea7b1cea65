/*
 * Int code for a PW protection group's reroute type, with named constants from -1 to 3 skipping 0;
 * AsnEmlVplsPwProctectGroup.iRerouteType holds one.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * AsnEmlVplsPwProctectRerouteEnum Pw reroute类型
 * AsnEmlVplsPwProctectRerouteEnum
 * 
 */
public class AsnEmlVplsPwProctectRerouteEnum extends BaseFStructEnum {
    /**
     * A no-arg instance holds 0, which names none of the constants, while the int constructor
     * takes a constant such as DELAY (1).
     */
    public int value;

    public static final int UNDEFINE = -1;  // 未定义

    public static final int DELAY = 1;  // 延时

    public static final int IMMEDIATELY = 2;  // 立即

    public static final int NEVER = 3;

    public AsnEmlVplsPwProctectRerouteEnum()
    {

    }

    public AsnEmlVplsPwProctectRerouteEnum(int value)
    {
        this.value = value;
    }

    public AsnEmlVplsPwProctectRerouteEnum(AsnEmlVplsPwProctectRerouteEnum other)
    {
        this.copy(other);
    }

}
