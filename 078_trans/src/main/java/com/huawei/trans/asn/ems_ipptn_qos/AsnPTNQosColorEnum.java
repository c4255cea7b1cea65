/*
 * Wraps an int colour code: red 1, yellow 2, green 3, and NONE as 0x00FF, that is 255.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosColorEnum extends BaseFStructEnum {
    public final static int NONE = 0x00FF;
    public final static int RED = 0x0001;// 红色
    public final static int YELLOW = 0x0002;// 黄色
    public final static int GREEN = 0x0003;// 绿色

    /**
     * Defaults to 0 from the empty constructor, which matches no constant, NONE included.
     */
    public int value;

    public AsnPTNQosColorEnum() {

    }

    public AsnPTNQosColorEnum(int data) {
        this.value = data;
    }

    public AsnPTNQosColorEnum(AsnPTNQosColorEnum data) {
        copy(data);
    }
}
