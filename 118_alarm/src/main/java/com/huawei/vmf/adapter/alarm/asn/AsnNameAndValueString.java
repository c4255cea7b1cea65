/*
 * One attribute name/value pair held as raw bytes; both arrays start null and no encoding is fixed
 * here.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <p>
 * 告警属性名称和值
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnNameAndValueString extends BaseFStruct {

    public AsnNameAndValueString() {

    }

    public AsnNameAndValueString(AsnNameAndValueString arg) {
        super.copy(arg);
    }

    /**
     * A null array and an empty one are different values.
     */
    public byte[] name;
    public byte[] value;

}
