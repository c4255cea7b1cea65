/*
 * Sends MAC forwarding restrictions to one slot of a network element. The bridge group list holds
 * VLAN entries with MAC addresses and a disable type, and missionID travels alongside the user,
 * element and slot IDs.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_cffdb;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * AsnSetEtherMACDisblReq(下发单播MAC路由信息请求)
 *
 */
@NiClass
public class AsnSetEtherMACDisblReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public BigInteger slotID;
    public BigInteger missionID;
    public AsnVBUnitList vbUnitList = new AsnVBUnitList();

    /** 无参构造 */
    public AsnSetEtherMACDisblReq() {
    }

    /** 拷贝构造 */
    public AsnSetEtherMACDisblReq(AsnSetEtherMACDisblReq arg) {
        copy(arg);
    }
}
