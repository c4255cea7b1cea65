/*
 * Enumeration wrapper with two action codes, PERMIT = 1 and DENY = 2. A default-built instance
 * holds 0, which is neither of them.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 *动作
 */
@NiClass
public class AsnPTNQosActionEnum extends BaseFStructEnum {

    /**
     *枚举值
     */
    public int value;

    /**
     *允许
     */
    public static final int PERMIT = 1;

    /**
     *拒绝
     */
    public static final int DENY = 2;

    /**
     * value stays 0 here, matching neither PERMIT nor DENY.
     */
    public AsnPTNQosActionEnum() {
        super();
    }

    /**
     * The argument is stored unchecked; passing DENY stores 2.
     */
    public AsnPTNQosActionEnum(int initValue) {
        value = initValue;
    }

    /**
     *Deep copy construct
     */
    public AsnPTNQosActionEnum(AsnPTNQosActionEnum origin) {
        // The implicit super() runs before copy is applied from origin.
        copy(origin);
    }
}
