/*
 * Date-and-time record of six int fields, from year down to second, nested as a time member by
 * several requests and responses in this package.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDateTimeType extends BaseFStruct {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    public AsnDateTimeType() {
    }

    public AsnDateTimeType(final AsnDateTimeType value) {
        copy(value);
    }

}
