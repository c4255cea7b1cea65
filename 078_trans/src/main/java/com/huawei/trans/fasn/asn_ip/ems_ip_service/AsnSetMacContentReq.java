/*
 * Three BigInteger identifiers, null until set, and an AsnMacContentList created at construction
 * whose AsnMacContent entries each hold their own AsnSingleReturn slot.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_service;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetMacContentReq extends BaseFStruct {
    public java.math.BigInteger userID;
    public java.math.BigInteger neID;
    public java.math.BigInteger slotID;
    public AsnMacContentList macConList = new AsnMacContentList();
    public AsnSetMacContentReq() {
    }
    public AsnSetMacContentReq(AsnSetMacContentReq arg) {
        copy(arg);
    }
}
