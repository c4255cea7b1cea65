/*
 * Three BigInteger identifiers, an AsnVBLPList created at construction, and a trailing missionID;
 * unlike AsnSetVlanMaxMacReq, missionID here is declared after the list.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_service;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetVBLPAttrReq extends BaseFStruct {
    public java.math.BigInteger userID;
    public java.math.BigInteger neID;
    public java.math.BigInteger slotID;
    public AsnVBLPList vbLPList = new AsnVBLPList();
    public java.math.BigInteger missionID;
    public AsnSetVBLPAttrReq() {
    }
    public AsnSetVBLPAttrReq(AsnSetVBLPAttrReq arg) {
        copy(arg);
    }
}
