/*
 * Wraps the int code for the colour mode, 1 for COLORBLIDNESS and 2 for COLORAWARE.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosColorationModleEnum extends BaseFStructEnum {
    // 着色模式
    public final static int COLORBLIDNESS = 0x0001;
    public final static int COLORAWARE = 0x0002;

    public int value;

    public AsnPTNQosColorationModleEnum() {

    }

    /**
     * Takes any int unchecked; the no-arg form leaves value at 0, which matches neither constant.
     */
    public AsnPTNQosColorationModleEnum(int data) {
        this.value = data;
    }

    public AsnPTNQosColorationModleEnum(AsnPTNQosColorationModleEnum data) {
        copy(data);
    }
}
