/*
 * Wraps the int packet-type code carried by a port record: CVLAN 1, SVLAN 2, DSCP 4, EXP 5.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosPacketTypeEnum extends BaseFStructEnum {

    /**
     * The codes skip 3, so they are not a contiguous range and cannot serve as an array index.
     */
    public final static int CVLAN = 1;// 表示报文类型
    public final static int SVLAN = 2;// 表示报文类型
    public final static int DSCP = 4;// 表示报文类型
    public final static int EXP = 5;// 表示报文类型

    public int value;

    public AsnPTNQosPacketTypeEnum() {

    }

    public AsnPTNQosPacketTypeEnum(int data) {
        this.value = data;
    }

    public AsnPTNQosPacketTypeEnum(AsnPTNQosPacketTypeEnum data) {
        copy(data);
    }
}
