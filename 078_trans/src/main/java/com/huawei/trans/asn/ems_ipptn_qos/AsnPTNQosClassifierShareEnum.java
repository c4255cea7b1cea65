/*
 * Wraps an int code telling whether a classifier is shared, with DISABLE as 1 and ENABLE as 2.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosClassifierShareEnum extends BaseFStructEnum {
    public final static int DISABLE = 0x0001;// disable
    public final static int ENABLE = 0x0002;// enable

    /**
     * Stays 0 after the no-arg constructor, which matches neither constant; the int constructor
     * stores any value without checking it.
     */
    public int value;

    public AsnPTNQosClassifierShareEnum() {

    }

    public AsnPTNQosClassifierShareEnum(int data) {
        this.value = data;
    }

    public AsnPTNQosClassifierShareEnum(AsnPTNQosClassifierShareEnum data) {
        copy(data);
    }
}
