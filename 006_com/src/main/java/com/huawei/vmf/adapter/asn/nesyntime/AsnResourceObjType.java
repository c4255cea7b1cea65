/*
 * Enum-style holder whose int value selects one of nine constants, from NE = 0 through PORT = 8.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnResourceObjType extends BaseFStructEnum {
    public int value;
    public static final int NE = 0;
    public static final int TRAIL = 1;
    public static final int CP = 2;
    public static final int HOLDER = 3;
    public static final int TP = 4;
    public static final int EMS = 5;
    public static final int NMS = 6;
    public static final int SUBNET = 7;
    public static final int PORT = 8;

    /**
     * Leaves value at the Java default of 0, which matches NE.
     */
    public AsnResourceObjType() {
    }

    /**
     * Stores any int exactly as given; nothing keeps it within 0 to 8.
     */
    public AsnResourceObjType(final int value) {
        this.value = value;
    }

    public AsnResourceObjType(final AsnResourceObjType value) {
        copy(value);
    }

}
