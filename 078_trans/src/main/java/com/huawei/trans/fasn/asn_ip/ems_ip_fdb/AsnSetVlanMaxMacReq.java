/*
 * Four BigInteger identifiers plus an AsnVlanMacContentList; the list is created at construction
 * while the identifiers stay null until assigned, and the copy constructor delegates to the
 * inherited copy.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_fdb;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetVlanMaxMacReq extends BaseFStruct {
    public java.math.BigInteger userid;
    public java.math.BigInteger neid;
    public java.math.BigInteger slotid;
    public java.math.BigInteger missionID;
    public AsnVlanMacContentList vlanMacList = new AsnVlanMacContentList();
    public AsnSetVlanMaxMacReq() {
    }
    public AsnSetVlanMaxMacReq(AsnSetVlanMaxMacReq arg) {
        copy(arg);
    }
}
