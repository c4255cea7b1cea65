/*
 * Locates a port by slot, sub-slot, port id and port number, with their names as raw bytes, and
 * records its packet type.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNQosPort extends BaseFStruct {
    public BigInteger iSlotID;// 槽位ID
    public BigInteger iSubSlotID;// 子卡槽位ID
    public BigInteger iPortID;// 端口ID
    public BigInteger iPortNo;// 端口号
    public byte[] strSlotName;// 槽位名称
    public byte[] strSubSlotName;// 子卡槽位名称
    public byte[] strPortAlais;// 端口别名
    public AsnPTNQosPacketTypeEnum iPacketType;// 报文类型，CVLAN(1),SVLAN(2),DSCP(4),EXP(5)

    /**
     * Only iPacketType is allocated; the four ids and three names start null.
     */
    public AsnPTNQosPort() {
        iPacketType = new AsnPTNQosPacketTypeEnum();// 报文类型，CVLAN(1),SVLAN(2),DSCP(4),EXP(5)

    }

    public AsnPTNQosPort(AsnPTNQosPort data) {
        this();
        copy(data);
    }
}
