/*
 * Plain data holder with six BigInteger fields, all null until assigned or copied; the copy
 * constructor fills a new instance through the copy method inherited from BaseFStruct.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_fdb;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetVlanMaxMacReq extends BaseFStruct {
    public java.math.BigInteger userid;
    public java.math.BigInteger neid;
    public java.math.BigInteger slotid;
    public java.math.BigInteger missionID;
    public java.math.BigInteger vbID;
    public java.math.BigInteger vlanID;
    public AsnGetVlanMaxMacReq() {
    }
    public AsnGetVlanMaxMacReq(AsnGetVlanMaxMacReq arg) {
        copy(arg);
    }
}
