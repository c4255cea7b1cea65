/*
 * Enumeration wrapper with two codes, DISABLE = 0 and ENABLE = 1. Because the int default is 0, an
 * instance built with the no-arg constructor reads as DISABLE until it is changed.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 *是否
 */
@NiClass
public class AsnPTNQosATMTrafficEnableEnum extends BaseFStructEnum {

    /**
     *枚举值
     */
    public int value;

    /**
     *DISABLE
     */
    public static final int DISABLE = 0;

    /**
     *ENABLE
     */
    public static final int ENABLE = 1;

    /**
     * value is left at 0 here, which equals DISABLE.
     */
    public AsnPTNQosATMTrafficEnableEnum() {
        super();
    }

    /**
     * The argument is stored unchecked; passing ENABLE stores 1.
     */
    public AsnPTNQosATMTrafficEnableEnum(int initValue) {
        value = initValue;
    }

    /**
     *Deep copy construct
     */
    public AsnPTNQosATMTrafficEnableEnum(AsnPTNQosATMTrafficEnableEnum origin) {
        // The implicit super() runs before copy is applied from origin.
        copy(origin);
    }
}
