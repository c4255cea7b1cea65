/*
 * Wraps the int code for how packets of one colour are handled: 1 pass through, 2 discard, 3
 * remark.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosPacketHandleModleEnum extends BaseFStructEnum {
    public final static int PASS = 0x0001; // 透传
    public final static int DISCARD = 0x0002;// 丢弃
    public final static int REMARK = 0x0003;// 重标记

    /**
     * Starts at 0 from the empty constructor, which matches none of the three modes.
     */
    public int value;

    public AsnPTNQosPacketHandleModleEnum() {

    }

    public AsnPTNQosPacketHandleModleEnum(int data) {
        this.value = data;
    }

    public AsnPTNQosPacketHandleModleEnum(AsnPTNQosPacketHandleModleEnum data) {
        copy(data);
    }
}
