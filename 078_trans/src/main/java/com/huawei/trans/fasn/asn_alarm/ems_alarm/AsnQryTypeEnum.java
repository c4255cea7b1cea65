/*
 * Enumeration-like structure that stores a query kind as an int value and defines four constants
 * for it: COMMONQRY 1, DEFAULTQRY 2, CUSTOMIZEQRY 3 and QUERYNEQRY 4.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQryTypeEnum extends BaseFStructEnum {
    /**
     * Holds 0 after the no-argument constructor, which matches none of the constants below.
     */
    public int value;
    public static final int COMMONQRY = 1;
    public static final int DEFAULTQRY = 2;
    public static final int CUSTOMIZEQRY = 3;
    public static final int QUERYNEQRY = 4;

    public AsnQryTypeEnum() {
    }

    /**
     * Stores the given int as is; there is no check that it is between 1 and 4.
     */
    public AsnQryTypeEnum(int value) {
        this.value = value;
    }

    public AsnQryTypeEnum(AsnQryTypeEnum src) {
        super();
        copy(src);
    }
}
