/*
 * Enumeration wrapper with the codes DISABLE = 0 and ENABLE = 1. Since an int defaults to 0, a
 * default-built instance reads as DISABLE.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 *QOS带宽限制使能
 */
@NiClass
public class AsnPTNQosBandwidthLimitEnum extends BaseFStructEnum {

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
     * value is not assigned here, so it equals DISABLE (0).
     */
    public AsnPTNQosBandwidthLimitEnum() {
        super();
    }

    /**
     * The argument is stored unchecked; for example, passing ENABLE stores 1.
     */
    public AsnPTNQosBandwidthLimitEnum(int initValue) {
        value = initValue;
    }

    /**
     *Deep copy construct
     */
    public AsnPTNQosBandwidthLimitEnum(AsnPTNQosBandwidthLimitEnum origin) {
        // copy from origin runs after the implicit super() call.
        copy(origin);
    }
}
