/*
 * One name/value pair, both parts held as raw byte arrays rather than Strings and left null until
 * assigned.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNameAndValueString extends BaseFStruct {
    public byte[] name; // string
    public byte[] value; // string

    public AsnNameAndValueString() {

    }

    public AsnNameAndValueString(AsnNameAndValueString in) {
        copy(in);
    }

}
