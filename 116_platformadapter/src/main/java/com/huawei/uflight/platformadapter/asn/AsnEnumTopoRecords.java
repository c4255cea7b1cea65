/*
 * NiClass enumeration wrapper with a single int value field and thirteen named codes, 1 through
 * 13. The no-argument constructor leaves value at 0, which matches none of the codes. The int
 * constructor stores its argument with no range check, so any int is accepted.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEnumTopoRecords extends BaseFStructEnum {

    public int value;

    public AsnEnumTopoRecords() {
        super();
    }

    public AsnEnumTopoRecords(int initialValue) {
        super();
        value = initialValue;
    }

    public AsnEnumTopoRecords(AsnEnumTopoRecords other) {
        super();
        this.copy(other);
    }

    public static final int IALLRECORD = 1;

    public static final int IBYPARENTID = 2;

    public static final int IBYSUBMAPID = 3;

    public static final int IBYNODEID = 4;

    public static final int IBYDISPLINKID = 5;

    public static final int IBYLINKID = 6;

    public static final int IBYAPPPROCID = 7;

    public static final int IBYVIEWID = 8;

    public static final int IBYUSERID = 9;

    public static final int IBYOBJID = 10;

    public static final int IBYVIEWTYPE = 11;

    public static final int IBYLINKTYPE = 12;

    public static final int IBYLINKCLASS = 13;

}
