/*
 * Wraps an int per-hop-behaviour code numbered densely from 1 to 16: BE 1, AF11 to AF43 as 2 to
 * 13, EF 14, CS6 15 and CS7 16.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosPHBEnum extends BaseFStructEnum {
    // PHB枚举
    public final static int BE = 0x0001;
    /**
     * Each AF class takes three consecutive codes, so AFxy is 2 + 3*(x-1) + (y-1); for example,
     * AF32 is 2 + 6 + 1 = 9.
     */
    public final static int AF11 = 0x0002;
    public final static int AF12 = 0x0003;
    public final static int AF13 = 0x0004;
    public final static int AF21 = 0x0005;
    public final static int AF22 = 0x0006;
    public final static int AF23 = 0x0007;
    public final static int AF31 = 0x0008;
    public final static int AF32 = 0x0009;
    public final static int AF33 = 0x000A;
    public final static int AF41 = 0x000B;
    public final static int AF42 = 0x000C;
    public final static int AF43 = 0x000D;
    public final static int EF = 0x000E;
    public final static int CS6 = 0x000F;
    public final static int CS7 = 0x0010;

    /**
     * Is 0 after the empty constructor, below the lowest code.
     */
    public int value;

    public AsnPTNQosPHBEnum() {

    }

    public AsnPTNQosPHBEnum(int data) {
        this.value = data;
    }

    public AsnPTNQosPHBEnum(AsnPTNQosPHBEnum data) {
        copy(data);
    }
}
