/*
 * Three BigInteger identifiers that start null plus an AsnMacContentList created at construction;
 * its fields match AsnSetMacContentReq name for name and in the same order.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_service;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryPlaMacConReq extends BaseFStruct {
    public java.math.BigInteger userID;
    public java.math.BigInteger neID;
    public java.math.BigInteger slotID;
    public AsnMacContentList macConList = new AsnMacContentList();
    public AsnQueryPlaMacConReq() {
    }
    public AsnQueryPlaMacConReq(AsnQueryPlaMacConReq arg) {
        copy(arg);
    }
}
