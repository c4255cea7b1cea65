/*
 * One usable interface within a slot, keyed by user ID, interface type and interface ID. Unlike
 * AsnEtherIF, it carries a user ID where AsnEtherIF has a slot number.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_base;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 槽位接口
 *
 */
@NiClass
public class AsnEtherUsableIF extends BaseFStruct {
    public BigInteger ifUserID; //接口用户id
    public BigInteger ifType;   //接口类型
    public BigInteger ifID;     //接口id

    public AsnEtherUsableIF() {
    }

    public AsnEtherUsableIF(AsnEtherUsableIF arg) {
        copy(arg);
    }
}
