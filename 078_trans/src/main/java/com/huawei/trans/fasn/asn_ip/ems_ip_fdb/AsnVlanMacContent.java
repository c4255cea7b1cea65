/*
 * Holds two BigInteger identifiers and two raw byte arrays, maxMac and realMaxMac; all four are
 * null on a new instance until assigned or copied.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_fdb;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnVlanMacContent extends BaseFStruct {
    public java.math.BigInteger vbID;
    public java.math.BigInteger vlanID;
    public byte maxMac[];
    public byte realMaxMac[];
    public AsnVlanMacContent() {
    }
    public AsnVlanMacContent(AsnVlanMacContent arg) {
        copy(arg);
    }
}
